package melbelia.data.db.database;

import S0.g_2;
import S0.h_2;

import app.dao.DataMenuDao;
import app.dao.DataMenuDaoImpl;
import app.dao.DataSubscriptionsDao;
import app.dao.DataSubscriptionsDaoImpl;
import app.dao.TokenDao;
import app.dao.TokenDaoImpl;
import app.dao.UserDaoImpl;
import app.dao.UserSession;
import app.dao.UsersSettingsDao;
import app.dao.UsersSettingsDaoImpl;

import androidx.room.q_2;
import androidx.room.w_2;
import androidx.room.y_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO getter creates its implementation lazily and caches it in a volatile field. The table
 * schema and its check are in h.
 */
public final class AppDataBase_Impl extends AppDataBase {
  public volatile UserSession userDao;

  public volatile TokenDao tokenDao;

  public volatile UsersSettingsDao settingsDao;

  public volatile DataSubscriptionsDao subscriptionDao;

  public volatile DataMenuDao menuDao;

  @Override
  public h_2 h(final androidx.room.h_2 config) {
    final y_2 _openCallback = new y_2(config, new y_2.b_2(3) {
      @Override
      public void a(final g_2 db) {
        // IF NOT EXISTS leaves existing tables and their rows untouched when this runs again.
        db.s("CREATE TABLE IF NOT EXISTS `user` (`userName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT, `email` TEXT, `pictureUrl` TEXT, `position` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.s("CREATE TABLE IF NOT EXISTS `token` (`access_token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, `scope` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // onboardingViewer defaults to 5 in SQL, and g expects the default text "5", so change
        // both together.
        db.s("CREATE TABLE IF NOT EXISTS `UsersSettings` (`storedUser` TEXT NOT NULL, `onboardingViewer` INTEGER NOT NULL DEFAULT 5, `favoriteSubscriptionID` TEXT, PRIMARY KEY(`storedUser`))");
        db.s("CREATE TABLE IF NOT EXISTS `DataSubscriptions` (`id` INTEGER NOT NULL, `jsonSubscriptions` TEXT, `selectedSubscriptionId` TEXT, PRIMARY KEY(`id`))");
        db.s("CREATE TABLE IF NOT EXISTS `DataMenu` (`id` INTEGER NOT NULL, `jsonMenus` TEXT, PRIMARY KEY(`id`))");
        // The hash written to row 42 is the same string as the first hash argument passed after
        // this callback, so keep the two literals identical.
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e04c0696689abd6d722b5781a73ad66b')");
      }

      @Override
      public void b(final g_2 db) {
        // Drops all five tables, losing every stored row, and only then notifies any registered
        // callbacks.
        db.s("DROP TABLE IF EXISTS `user`");
        db.s("DROP TABLE IF EXISTS `token`");
        db.s("DROP TABLE IF EXISTS `UsersSettings`");
        db.s("DROP TABLE IF EXISTS `DataSubscriptions`");
        db.s("DROP TABLE IF EXISTS `DataMenu`");
        // The size is read once before the loop, so callbacks added during the loop are not
        // visited.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((w_2.b_2) mCallbacks.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(final g_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((w_2.b_2) mCallbacks.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(final g_2 db) {
        // mDatabase is assigned before w(db) and the callbacks run, so both already see it set.
        mDatabase = db;
        w(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((w_2.b_2) mCallbacks.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(final g_2 db) {
      }

      @Override
      public void f(final g_2 db) {
        P0.b_2.a(db);
      }

      // Checks the tables in the order user, token, UsersSettings, DataSubscriptions, DataMenu.
      // The first mismatch returns false with the expected and found descriptions, and later
      // tables are not checked.
      @Override
      public y_2.c_2 g(final g_2 db) {
        // The capacity of 7 matches the seven columns. No table here declares foreign keys or
        // indices, so those sets are always empty.
        final HashMap<String, P0.e_2.a_2> _columnsUser = new HashMap<String, P0.e_2.a_2>(7);
        _columnsUser.put("userName", new P0.e_2.a_2("userName", "TEXT", true, 0, null, 1));
        _columnsUser.put("firstName", new P0.e_2.a_2("firstName", "TEXT", true, 0, null, 1));
        _columnsUser.put("lastName", new P0.e_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new P0.e_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("pictureUrl", new P0.e_2.a_2("pictureUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("position", new P0.e_2.a_2("position", "TEXT", false, 0, null, 1));
        // The 1 mirrors PRIMARY KEY(`id`); non-key columns pass 0.
        _columnsUser.put("id", new P0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<P0.e_2.c_2> _foreignKeysUser = new HashSet<P0.e_2.c_2>(0);
        final HashSet<P0.e_2.e_3> _indicesUser = new HashSet<P0.e_2.e_3>(0);
        final P0.e_2 _infoUser = new P0.e_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final P0.e_2 _existingUser = P0.e_2.a(db, "user");
        // The entries above mirror the CREATE statement for `user` in a, so change both together.
        if (!_infoUser.equals(_existingUser)) {
          return new y_2.c_2(false, "user(melbelia.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, P0.e_2.a_2> _columnsToken = new HashMap<String, P0.e_2.a_2>(4);
        _columnsToken.put("access_token", new P0.e_2.a_2("access_token", "TEXT", true, 0, null, 1));
        _columnsToken.put("refresh_token", new P0.e_2.a_2("refresh_token", "TEXT", true, 0, null, 1));
        _columnsToken.put("scope", new P0.e_2.a_2("scope", "TEXT", true, 0, null, 1));
        _columnsToken.put("id", new P0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<P0.e_2.c_2> _foreignKeysToken = new HashSet<P0.e_2.c_2>(0);
        final HashSet<P0.e_2.e_3> _indicesToken = new HashSet<P0.e_2.e_3>(0);
        final P0.e_2 _infoToken = new P0.e_2("token", _columnsToken, _foreignKeysToken, _indicesToken);
        final P0.e_2 _existingToken = P0.e_2.a(db, "token");
        if (!_infoToken.equals(_existingToken)) {
          return new y_2.c_2(false, "token(melbelia.entity.Token).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        final HashMap<String, P0.e_2.a_2> _columnsUsersSettings = new HashMap<String, P0.e_2.a_2>(3);
        // In this table storedUser is the key column instead of id, matching PRIMARY
        // KEY(`storedUser`).
        _columnsUsersSettings.put("storedUser", new P0.e_2.a_2("storedUser", "TEXT", true, 1, null, 1));
        _columnsUsersSettings.put("onboardingViewer", new P0.e_2.a_2("onboardingViewer", "INTEGER", true, 0, "5", 1));
        _columnsUsersSettings.put("favoriteSubscriptionID", new P0.e_2.a_2("favoriteSubscriptionID", "TEXT", false, 0, null, 1));
        final HashSet<P0.e_2.c_2> _foreignKeysUsersSettings = new HashSet<P0.e_2.c_2>(0);
        final HashSet<P0.e_2.e_3> _indicesUsersSettings = new HashSet<P0.e_2.e_3>(0);
        final P0.e_2 _infoUsersSettings = new P0.e_2("UsersSettings", _columnsUsersSettings, _foreignKeysUsersSettings, _indicesUsersSettings);
        final P0.e_2 _existingUsersSettings = P0.e_2.a(db, "UsersSettings");
        if (!_infoUsersSettings.equals(_existingUsersSettings)) {
          return new y_2.c_2(false, "UsersSettings(melbelia.entity.UsersSettings).\n"
                  + " Expected:\n" + _infoUsersSettings + "\n"
                  + " Found:\n" + _existingUsersSettings);
        }
        final HashMap<String, P0.e_2.a_2> _columnsDataSubscriptions = new HashMap<String, P0.e_2.a_2>(3);
        _columnsDataSubscriptions.put("id", new P0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDataSubscriptions.put("jsonSubscriptions", new P0.e_2.a_2("jsonSubscriptions", "TEXT", false, 0, null, 1));
        _columnsDataSubscriptions.put("selectedSubscriptionId", new P0.e_2.a_2("selectedSubscriptionId", "TEXT", false, 0, null, 1));
        final HashSet<P0.e_2.c_2> _foreignKeysDataSubscriptions = new HashSet<P0.e_2.c_2>(0);
        final HashSet<P0.e_2.e_3> _indicesDataSubscriptions = new HashSet<P0.e_2.e_3>(0);
        final P0.e_2 _infoDataSubscriptions = new P0.e_2("DataSubscriptions", _columnsDataSubscriptions, _foreignKeysDataSubscriptions, _indicesDataSubscriptions);
        final P0.e_2 _existingDataSubscriptions = P0.e_2.a(db, "DataSubscriptions");
        if (!_infoDataSubscriptions.equals(_existingDataSubscriptions)) {
          return new y_2.c_2(false, "DataSubscriptions(melbelia.entity.DataSubscriptions).\n"
                  + " Expected:\n" + _infoDataSubscriptions + "\n"
                  + " Found:\n" + _existingDataSubscriptions);
        }
        final HashMap<String, P0.e_2.a_2> _columnsDataMenu = new HashMap<String, P0.e_2.a_2>(2);
        _columnsDataMenu.put("id", new P0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDataMenu.put("jsonMenus", new P0.e_2.a_2("jsonMenus", "TEXT", false, 0, null, 1));
        final HashSet<P0.e_2.c_2> _foreignKeysDataMenu = new HashSet<P0.e_2.c_2>(0);
        final HashSet<P0.e_2.e_3> _indicesDataMenu = new HashSet<P0.e_2.e_3>(0);
        final P0.e_2 _infoDataMenu = new P0.e_2("DataMenu", _columnsDataMenu, _foreignKeysDataMenu, _indicesDataMenu);
        final P0.e_2 _existingDataMenu = P0.e_2.a(db, "DataMenu");
        if (!_infoDataMenu.equals(_existingDataMenu)) {
          return new y_2.c_2(false, "DataMenu(melbelia.entity.DataMenu).\n"
                  + " Expected:\n" + _infoDataMenu + "\n"
                  + " Found:\n" + _existingDataMenu);
        }
        // Reached only when all five tables matched.
        return new y_2.c_2(true, null);
      }
    }, "e04c0696689abd6d722b5781a73ad66b", "f85f4da53fd460da64a73ea0cc12d9f7");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .name(config.name)
        .c(_openCallback)
        .b();
    final h_2 _helper = config.b.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public q_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the same five tables that a creates; keep this list in step with them.
    return new q_2(this, _shadowTablesMap, _viewTables, "user","token","UsersSettings","DataSubscriptions","DataMenu");
  }

  @Override
  public Map q() {
    // Keys are DAO interfaces, each mapped to the value returned by its Impl's static method.
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(UserSession.class, UserDaoImpl.e());
    _typeConvertersMap.put(TokenDao.class, TokenDaoImpl.d());
    _typeConvertersMap.put(UsersSettingsDao.class, UsersSettingsDaoImpl.h());
    _typeConvertersMap.put(DataSubscriptionsDao.class, DataSubscriptionsDaoImpl.f());
    _typeConvertersMap.put(DataMenuDao.class, DataMenuDaoImpl.e());
    return _typeConvertersMap;
  }

  @Override
  public Set p() {
    // No migrations are registered; this set is always empty.
    final HashSet _migrations = new HashSet<>();
    return _migrations;
  }

  @Override
  public List j(final Map autoMigrationSpecs) {
    // Always returns an empty list; autoMigrationSpecs is never read.
    return new ArrayList<>();
  }

  @Override
  public UsersSettingsDao getUsersSettingsDao() {
    // Double-checked locking on this: the volatile read skips the lock once the DAO is set, and
    // the recheck inside synchronized creates at most one UsersSettingsDaoImpl per database.
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new UsersSettingsDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public DataMenuDao getDataMenuDao() {
    // Same lazy, locked creation as getUsersSettingsDao.
    if (menuDao != null) {
      return menuDao;
    } else {
      synchronized(this) {
        if(menuDao == null) {
          menuDao = new DataMenuDaoImpl(this);
        }
        return menuDao;
      }
    }
  }

  @Override
  public DataSubscriptionsDao getDataSubscriptionsDao() {
    // Same lazy, locked creation as getUsersSettingsDao.
    if (subscriptionDao != null) {
      return subscriptionDao;
    } else {
      synchronized(this) {
        if(subscriptionDao == null) {
          subscriptionDao = new DataSubscriptionsDaoImpl(this);
        }
        return subscriptionDao;
      }
    }
  }

  @Override
  public TokenDao getTokenDao() {
    // Same lazy, locked creation as getUsersSettingsDao.
    if (tokenDao != null) {
      return tokenDao;
    } else {
      synchronized(this) {
        if(tokenDao == null) {
          tokenDao = new TokenDaoImpl(this);
        }
        return tokenDao;
      }
    }
  }

  @Override
  public UserSession getUserDao() {
    // Same lazy, locked creation as getUsersSettingsDao.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }
}
