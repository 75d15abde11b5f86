// Stand-in for the melbelia back end (not the real one): the modern PaymentApi (payment method,
// IBAN, recharges and automatic recharges). A recharge raises the prepaid balance and is kept in the
// recharge history; card and IBAN data are checked (Luhn, expiry, IBAN mod 97) before they are stored.
package stubserver;

import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import stubserver.StubServer.Req;

final class PaymentApi {

    static void register(StubServer s) {
        String m = ModernApi.M;
        s.on("GET", m, "iban-country-formats", r -> r.store().db.getAsJsonObject("ibanFormat"));
        s.on("GET", m, "payment-info/{msisdn}", r -> {
            JsonObject c = r.customer();
            JsonObject l = ModernApi.line(r);
            JsonObject pay = J.obj(c, "payment");
            JsonObject card = J.has(pay, "card") ? pay.getAsJsonObject("card") : null;
            return J.o("acct_code", J.s(pay, "acctCode"),
                    "bank_account", J.o("account_number", J.s(pay, "iban", ""), "credit_card_type", "", "isTemporal", false),
                    "bill_cycle_type", Store.cycleDay(l), "bill_medium_paper", J.b(c, "invoicePaper"),
                    "credit_card", card == null ? null : J.o("card_holder", J.s(card, "holder"), "cvv", "", "expiry_month", J.s(card, "expiryMonth"),
                            "expiry_year", J.i(card, "expiryYear"), "isTemporal", false, "card_token", "tok-" + J.s(c, "id"),
                            "is_expired", YearMonth.of(J.i(card, "expiryYear"), Integer.parseInt(J.s(card, "expiryMonth"))).isBefore(YearMonth.now()),
                            "account_number", J.s(card, "number"), "credit_card_type", J.s(card, "type")));
        });
        s.on("PUT", m, "payment-info/{msisdn}", r -> {
            JsonObject c = r.customer();
            ModernApi.line(r);
            JsonObject b = r.json();
            if (J.has(b, "card_holder")) {
                J.obj(c, "payment").add("card", card(b, J.s(b, "expiry_month"), J.i(b, "expiry_year")));
            } else {
                String iban = J.s(b, "account_number", "");
                if (!ibanValid(iban)) throw ApiError.bad("El IBAN no es válido.");
                J.obj(c, "payment").addProperty("iban", iban.replace(" ", "").toUpperCase());
            }
            return null;
        });
        s.on("DELETE", m, "payment-info/{msisdn}", r -> {
            JsonObject c = r.customer();
            ModernApi.line(r);
            if (J.obj(c, "payment").remove("card") == null) throw new ApiError(404, "NO_CARD", "No tienes ninguna tarjeta guardada.");
            return null;
        });
        s.on("GET", m, "recharge/history/{msisdn}", r -> {
            JsonObject l = ModernApi.line(r);
            LocalDate from = date(r.q("startDate")), to = date(r.q("endDate"));
            List<Object> out = new ArrayList<>();
            for (JsonObject x : J.objs(r.store().db, "recharges")) {
                LocalDate d = Store.today().minusDays(J.l(x, "daysAgo"));
                if (!J.s(l, "msisdn").equals(J.s(x, "msisdn")) || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) continue;
                out.add(0, J.o("date", d.toString(), "amount", J.money(J.d(x, "amount")), "type", J.s(x, "type"),
                        "threshold", J.s(x, "threshold"), "is_automatic_recharge", "AUTOMATIC".equals(J.s(x, "type"))));
            }
            return J.o("recharge_history", out);
        });
        s.on("GET", m, "recharge/automatic/{msisdn}", r -> {
            JsonObject a = J.obj(ModernApi.line(r), "autoRecharge");
            // A line without an automatic recharge gets type 0 and no amount, day or threshold.
            return J.o("amount", J.s(a, "amount"), "day", J.s(a, "day"), "recharge_type", MoreApi.parse(J.s(a, "recharge_type"), 0),
                    "threshold", J.s(a, "threshold"), "is_automatic_recharge", J.has(a, "amount"));
        });
        s.on("POST", m, "recharge/automatic/{msisdn}", r -> {
            JsonObject c = r.customer();
            JsonObject l = ModernApi.line(r);
            prepaid(l);
            amount(J.s(r.json(), "amount"));
            if (!J.has(J.obj(c, "payment"), "card")) throw ApiError.bad("Guarda antes una tarjeta para las recargas automáticas.");
            if (!J.has(r.json(), "day") && !J.has(r.json(), "threshold")) throw ApiError.bad("Indica el día o el saldo mínimo.");
            l.add("autoRecharge", r.json().deepCopy());
            return null;
        });
        s.on("DELETE", m, "recharge/automatic/{msisdn}", r -> {
            if (ModernApi.line(r).remove("autoRecharge") == null) throw new ApiError(404, "NO_AUTOMATIC_RECHARGE", "No tienes recargas automáticas.");
            return null;
        });
        s.on("POST", m, "recharge/automatic", PaymentApi::singleRecharge);
    }

    /**
     * A one-off card recharge. The body names no line, so it goes to ?msisdn= when given, else to
     * the line the user logged in with, else to the customer's first prepaid line.
     */
    static Object singleRecharge(Req r) {
        Store st = r.store();
        JsonObject c = r.customer();
        JsonObject b = r.json();
        JsonObject l = null;
        String wanted = r.q("msisdn") != null ? r.q("msisdn") : r.session().login();
        if (wanted != null) l = J.find(c, "lines", "msisdn", wanted);
        if (l == null) l = J.find(c, "lines", "payType", "02");
        if (l == null) throw ApiError.bad("No tienes ninguna línea prepago.");
        String exp = J.s(b, "expiry_date", "").replace("/", "");
        if (!exp.matches("\\d{4}|\\d{6}")) throw ApiError.bad("La caducidad de la tarjeta debe ser MM/AA.");
        int month = Integer.parseInt(exp.substring(0, 2));
        int year = Integer.parseInt(exp.substring(2));
        JsonObject card = card(b, String.format("%02d", month), year < 100 ? 2000 + year : year);
        if (!J.s(b, "cvv", "").matches("\\d{3,4}")) throw ApiError.bad("El CVV no es válido.");
        recharge(st, l, amount(J.s(b, "amount")), "CARD");
        if (!J.b(b, "skip_save_card")) J.obj(c, "payment").add("card", card);
        return null;
    }

    static JsonObject prepaid(JsonObject l) {
        if (!"02".equals(J.s(l, "payType"))) throw ApiError.bad("Solo se recargan líneas prepago.");
        return l;
    }

    static double amount(String value) {
        double a;
        try {
            a = Double.parseDouble(value == null ? "" : value.replace(",", "."));
        } catch (NumberFormatException e) {
            throw ApiError.bad("El importe no es válido.");
        }
        if (a < 5 || a > 150) throw ApiError.bad("El importe debe estar entre 5 y 150 EUR.");
        return a;
    }

    /** Raises the prepaid balance and records the recharge. */
    static void recharge(Store st, JsonObject l, double amount, String type) {
        prepaid(l);
        l.addProperty("balance", J.round2(J.d(l, "balance") + amount));
        J.arr(st.db, "recharges").add(J.o("msisdn", J.s(l, "msisdn"), "daysAgo", 0, "amount", amount, "type", type));
    }

    /** A card from the app's CreditCard/Single body; refuses bad numbers and expired cards. */
    static JsonObject card(JsonObject b, String month, int year) {
        String number = J.s(b, "account_number", "").replace(" ", "");
        if (!luhn(number)) throw ApiError.bad("El número de tarjeta no es válido.");
        int mm;
        try {
            mm = Integer.parseInt(month);
        } catch (NumberFormatException e) {
            mm = 0;
        }
        if (mm < 1 || mm > 12 || YearMonth.of(year, mm).isBefore(YearMonth.now())) throw ApiError.bad("La tarjeta está caducada.");
        return J.o("holder", J.s(b, "card_holder"), "number", "************" + number.substring(number.length() - 4),
                "type", J.s(b, "credit_card_type", "01"), "expiryMonth", String.format("%02d", mm), "expiryYear", year);
    }

    static boolean luhn(String n) {
        if (!n.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static boolean ibanValid(String iban) {
        String s = iban.replace(" ", "").toUpperCase();
        if (!s.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}") || (s.startsWith("ES") && s.length() != 24)) return false;
        StringBuilder digits = new StringBuilder();
        for (char ch : (s.substring(4) + s.substring(0, 4)).toCharArray()) digits.append(Character.isDigit(ch) ? String.valueOf(ch) : String.valueOf(ch - 'A' + 10));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    static LocalDate date(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return s.contains("/") ? LocalDate.parse(s, java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) : LocalDate.parse(s.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
