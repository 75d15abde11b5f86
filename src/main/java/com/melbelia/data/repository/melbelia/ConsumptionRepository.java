/*
 * Fetches a subscription's consumption data (cycle totals, voice calls, messages, daily data,
 * graphs and bundles) through the network data source, sending the current user's session and
 * customer ids with fields of the subscription converted by SubscriptionMapper. The public methods
 * turn data store callbacks into RepositoryCallback calls, mapping or forwarding the success
 * value, and outside getComsumptionsBundles errors from the data store pass through unchanged.
 * Only getComsumptionsBundles consults the inherited policy and the cache: it can serve cached
 * entries, stores network results, and under NETWORK_FIRST falls back to the cache for most
 * failures. The Context is used to build view models and to look up contact names.
 */
package com.melbelia.data.repository.melbelia;

import android.content.Context;

import com.melbelia.data.bean.consumption.ConsumptionByCycle;
import com.melbelia.data.bean.datadaily.DataDaily;
import com.melbelia.data.bean.graphs.Graph;
import com.melbelia.data.bean.sms.Messages;
import com.melbelia.data.bean.sms.mapper.MessagesMapper;
import com.melbelia.data.bean.subscription.Subscription;
import com.melbelia.data.bean.subscription.mapper.SubscriptionMapper;
import com.melbelia.data.bean.user.User;
import com.melbelia.data.bean.voicecalls.VoiceCalls;
import com.melbelia.data.bean.voicecalls.mapper.VoiceCallsMapper;
import com.melbelia.data.datasource.melbelia.consumption.cache.CacheConsumptionDataSource;
import com.melbelia.data.datasource.melbelia.old.ConsumptionDataStore;
import com.melbelia.data.datasource.melbelia.old.consumptions.RetrofitConsumptionDataSource;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.network.simyoapi.api.enums.MelbeliaCode;
import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.api.exception.InvalidUserException;
import com.melbelia.data.network.simyoapi.api.exception.NotLoginException;
import com.melbelia.data.repository.base.PolicyRepository;
import com.melbelia.data.utils.ContactUtils;
import com.melbelia.domain.bean.MessageInfoBo;
import com.melbelia.domain.bean.MessagesBo;
import com.melbelia.domain.bean.VoiceCallInfoBo;
import com.melbelia.domain.bean.VoiceCallsBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.bean.consumption.total.mapper.ConsumptionViewMapper;

import java.util.List;

import javax.inject.Inject;

/**
 * Repository to consumptions
 */

public class ConsumptionRepository extends PolicyRepository {

    /**
     * Source of every network request here; each request carries the session id and customer id of
     * the current user.
     */
    private RetrofitConsumptionDataSource netDataStore;
    /**
     * Used only on the bundle path: read for DATABASE_FIRST and the NETWORK_FIRST fallback, and
     * written after network success under NETWORK_ONLY_WITH_UPDATE and NETWORK_FIRST.
     */
    private final CacheConsumptionDataSource cacheDataSource;
    /**
     * Supplies the login flag and the current user whose ids go into each request.
     */
    private PreferencesDataSource preferencesDataStore;
    /**
     * Passed to ConsumptionViewMapper and to ContactUtils for contact name lookups.
     */
    private Context context;

    @Inject
    public ConsumptionRepository(RetrofitConsumptionDataSource netDataStore, CacheConsumptionDataSource cacheDataStore, PreferencesDataSource preferencesDataStore, Context context) {
        this.netDataStore = netDataStore;
        this.cacheDataSource = cacheDataStore;
        this.preferencesDataStore = preferencesDataStore;
        this.context = context;
    }

    /**
     * Always asks the network, whatever the policy, and delivers the cycles as view models built
     * for subscriptionBo.
     */
    public void getComsumptionsByCycle(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount, boolean refresh,
                                       final RepositoryCallback<List<ConsumptionByCycleViewModel>> callback) {

        // Login is checked here through isLogged rather than a null user, and a failure ends the
        // call before any request is sent.
        if (!preferencesDataStore.isLogged()) {
            callback.onError(new NotLoginException());
            return;
        }

        User user = preferencesDataStore.getCurrentUser();
        Subscription subscription = SubscriptionMapper.toSubscription(subscriptionBo);
        // billCycle and billCycleCount select the cycles; pay type is sent in this request and the
        // bundle request, but in none of the other requests.
        netDataStore.getComsumptionsByCycle(user.getSessionId(), user.getCustomerId(), subscription.getMsisdn(), subscription.getBillCycleType(), subscription.getRegisterDate(), billCycle, billCycleCount, subscription.getPayType(),
                new ConsumptionDataStore.GetComsumptionsByCycleCallback() {
                    @Override
                    public void onSuccess(List<ConsumptionByCycle> consumptionByCycles) {
                        // A new mapper is built from the context for each response, and
                        // subscriptionBo goes to the mapping together with the raw cycles.
                        ConsumptionViewMapper viewMapper = new ConsumptionViewMapper(context);
                        List<ConsumptionByCycleViewModel> entries = viewMapper.toViewModel(consumptionByCycles, subscriptionBo);
                        callback.onSuccess(entries);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Returns a page of voice calls, with start and count forwarded unchanged to the network
     * request; contact names are added only when showContacts is set.
     */
    public void getVoiceCalls(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount, Integer start, Integer count, boolean showContacts, boolean refresh,
                              final RepositoryCallback<VoiceCallsBo> callback) {
        User user = preferencesDataStore.getCurrentUser();
        // A missing user ends the call with NotLoginException and no request is sent.
        if (user == null) {
            callback.onError(new NotLoginException());
            return;
        }
        // The bo is converted once to get the msisdn, bill cycle type and register date for the
        // request.
        Subscription subscription = SubscriptionMapper.toSubscription(subscriptionBo);
        netDataStore.getVoiceCalls(user.getSessionId(), user.getCustomerId(), subscription.getMsisdn(), subscription.getBillCycleType(), subscription.getRegisterDate(), billCycle, billCycleCount, start, count,
                new ConsumptionDataStore.GetVoiceCallsCallback() {
                    @Override
                    public void onSuccess(VoiceCalls voiceCalls) {
                        VoiceCallsBo voiceCallsBo = VoiceCallsMapper.toBo(voiceCalls);
                        // Names are written into the mapped entries in place, so the caller
                        // already sees them when onSuccess runs.
                        if (showContacts) {
                            addContactNameToVoiceCalls(voiceCallsBo);
                        }
                        callback.onSuccess(voiceCallsBo);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Same flow as getVoiceCalls but for messages, mapped with MessagesMapper, with contact names
     * filled in when showContacts is set.
     */
    public void getMessageCalls(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount, Integer start, Integer count, boolean showContacts, boolean refresh,
                                final RepositoryCallback<MessagesBo> callback) {
        User user = preferencesDataStore.getCurrentUser();
        Subscription subscription = SubscriptionMapper.toSubscription(subscriptionBo);
        netDataStore.getMessageCalls(user.getSessionId(), user.getCustomerId(), subscription.getMsisdn(), subscription.getBillCycleType(), subscription.getRegisterDate(), billCycle, billCycleCount, start, count,
                new ConsumptionDataStore.GetMessagesCallback() {
                    @Override
                    public void onSuccess(Messages messages) {
                        MessagesBo messagesBo = MessagesMapper.toBo(messages);
                        if (showContacts) {
                            addContactNameToMessages(messagesBo);
                        }
                        callback.onSuccess(messagesBo);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Fetches DataDaily for the given cycles and delivers it as received, with no mapping or
     * contact step.
     */
    public void getDataDaily(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount, boolean refresh,
                             final RepositoryCallback<DataDaily> callback) {
        User user = preferencesDataStore.getCurrentUser();
        Subscription subscription = SubscriptionMapper.toSubscription(subscriptionBo);
        netDataStore.getDataDaily(user.getSessionId(), user.getCustomerId(), subscription.getMsisdn(), subscription.getBillCycleType(), subscription.getRegisterDate(), billCycle, billCycleCount,
                new ConsumptionDataStore.GetDataCallback() {
                    @Override
                    public void onSuccess(DataDaily dataDaily) {
                        callback.onSuccess(dataDaily);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Returns NotLoginException when there is no user. Otherwise biannual is forwarded to the
     * network data source with the billCycle.
     */
    public void getGraphs(SubscriptionBo subscriptionBo, Integer billCycle, boolean biannual, boolean refresh,
                          final RepositoryCallback<List<Graph>> callback) {
        User user = preferencesDataStore.getCurrentUser();
        if (user == null) {
            callback.onError(new NotLoginException());
            return;
        }

        Subscription subscription = SubscriptionMapper.toSubscription(subscriptionBo);
        netDataStore.getGraphs(user.getSessionId(), user.getCustomerId(), subscription.getMsisdn(), subscription.getBillCycleType(), subscription.getRegisterDate(), billCycle, biannual,
                new ConsumptionDataStore.GetGraphsCallback() {
                    // Graphs reach the caller exactly as the data store returned them.
                    @Override
                    public void onSuccess(List<Graph> graphs) {
                        callback.onSuccess(graphs);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Delivers consumption cycles as raw ConsumptionByCycle entries, with the source chosen by the
     * inherited policy at the time of the call.
     */
    public void getComsumptionsBundles(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount,
                                       final RepositoryCallback<List<ConsumptionByCycle>> callback) {

        // Every branch below depends on this check, because getConsumptionByCycleFromCloud has no
        // login check of its own.
        if (!preferencesDataStore.isLogged()) {
            callback.onError(new NotLoginException());
            return;
        }

        // The policy is read now, so withPolicy or setPolicy must run before this call to change
        // the branch, and the value stays on the instance for later calls.
        switch (policy) {
            case DATABASE_FIRST:
                List<ConsumptionByCycle> consumptionByCycleCache = getConsumptionByCycleFromCache(subscriptionBo);
                // Only null counts as a miss. An empty cached list is a hit: for example, a cache
                // holding zero entries returns the empty list and no request is sent.
                if (consumptionByCycleCache != null) {
                    callback.onSuccess(consumptionByCycleCache);
                } else {
                    getConsumptionByCycleFromCloud(subscriptionBo, billCycle, billCycleCount, callback);
                }
                break;
            case NETWORK_ONLY:
                // The network result goes to the caller without touching the cache.
                getConsumptionByCycleFromCloud(subscriptionBo, billCycle, billCycleCount, callback);
                break;
            case NETWORK_ONLY_WITH_UPDATE:
                getConsumptionByCycleFromCloud(subscriptionBo, billCycle, billCycleCount, new RepositoryCallback<List<ConsumptionByCycle>>() {
                    @Override
                    public void onSuccess(List<ConsumptionByCycle> consumptionResponse) {
                        // The response is saved to the cache before it is delivered, and errors in
                        // this branch are passed on with no cache fallback.
                        cacheDataSource.saveConsumptionEntries(subscriptionBo, consumptionResponse);
                        callback.onSuccess(consumptionResponse);
                    }

                    @Override
                    public void onError(Exception error) {
                        callback.onError(error);
                    }
                });
                break;
            case NETWORK_FIRST:
                getConsumptionByCycleFromCloud(subscriptionBo, billCycle, billCycleCount, new RepositoryCallback<List<ConsumptionByCycle>>() {
                    @Override
                    public void onSuccess(List<ConsumptionByCycle> consumptionResponse) {
                        // Same save-then-deliver step as NETWORK_ONLY_WITH_UPDATE; only the error
                        // handling differs.
                        cacheDataSource.saveConsumptionEntries(subscriptionBo, consumptionResponse);
                        callback.onSuccess(consumptionResponse);
                    }

                    @Override
                    public void onError(Exception error) {
                        // An INCORRECT_USER_ID API code is replaced by a new InvalidUserException,
                        // so the caller gets neither the original exception nor its code.
                        if (error instanceof APIMelbeliaException && ((APIMelbeliaException) error).getErrorCode().equals(MelbeliaCode.INCORRECT_USER_ID.value())) {
                            callback.onError(new InvalidUserException());
                        } else if (error instanceof APIMelbeliaException && (((APIMelbeliaException) error).getErrorCode().equals(MelbeliaCode.EXPIRED_SESSION_1.value()) || ((APIMelbeliaException) error).getErrorCode().equals(MelbeliaCode.EXPIRED_SESSION_2.value()))
                                ) {
                            // Expired-session codes go back unchanged and skip the cache, even
                            // when it holds entries for this subscription.
                            callback.onError(error);
                        } else {
                            // Any other failure, including errors that are not APIMelbeliaException,
                            // serves cached entries if any exist. Otherwise it reports the
                            // original error.
                            List<ConsumptionByCycle> consumptionByCycleCache = getConsumptionByCycleFromCache(subscriptionBo);
                            if (consumptionByCycleCache != null) {
                                callback.onSuccess(consumptionByCycleCache);
                            } else {
                                callback.onError(error);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Fills in the contact name of each voice call entry from its msisdn, with one ContactUtils
     * lookup per entry, replacing any name already set; a null entry list is left alone.
     */
    private void addContactNameToVoiceCalls(VoiceCallsBo voiceCallsBo) {
        if (voiceCallsBo.getVoiceCallInfo() != null) {
            for (VoiceCallInfoBo voiceCallInfo : voiceCallsBo.getVoiceCallInfo()) {
                voiceCallInfo.setContactName(ContactUtils.getContactName(context, voiceCallInfo.getMsisdn()));
            }
        }
    }

    /**
     * Same as addContactNameToVoiceCalls, for message entries.
     */
    private void addContactNameToMessages(MessagesBo messagesBo) {
        if (messagesBo.getMessagesInfo() != null) {
            for (MessageInfoBo messageInfo : messagesBo.getMessagesInfo()) {
                messageInfo.setContactName(ContactUtils.getContactName(context, messageInfo.getMsisdn()));
            }
        }
    }

    /********************************
     * Private methods
     ********************************/

    private List<ConsumptionByCycle> getConsumptionByCycleFromCache(SubscriptionBo subscriptionBo) {
        // A null result means nothing is cached for this subscription, and callers treat it as a
        // miss.
        return cacheDataSource.getConsumptionByCycle(subscriptionBo);
    }

    /**
     * Sends the same request as getComsumptionsByCycle but hands back the raw entries, leaving
     * mapping and caching to its callers; it relies on the caller's isLogged check and reads the
     * current user directly.
     */
    private void getConsumptionByCycleFromCloud(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount,
                                                final RepositoryCallback<List<ConsumptionByCycle>> callback) {
        User user = preferencesDataStore.getCurrentUser();
        Subscription subscription = SubscriptionMapper.toSubscription(subscriptionBo);
        netDataStore.getComsumptionsByCycle(user.getSessionId(), user.getCustomerId(), subscription.getMsisdn(), subscription.getBillCycleType(), subscription.getRegisterDate(), billCycle, billCycleCount, subscription.getPayType(),
                new ConsumptionDataStore.GetComsumptionsByCycleCallback() {
                    @Override
                    public void onSuccess(List<ConsumptionByCycle> consumptionSubscriptions) {
                        callback.onSuccess(consumptionSubscriptions);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });
    }
}
