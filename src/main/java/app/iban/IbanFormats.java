/*
 * Holds a fixed table of IBAN country formats. Each entry takes a display name, a two-letter
 * country code, a length number and a regular expression for the whole IBAN. The table is built
 * once, when the class loads. It is exposed both as the public countries field and through
 * getCountries.
 */
package app.iban;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class IbanFormats {

    /**
     * Each pattern starts with its literal uppercase country code and \d{2} for the check digits.
     * Fixed-width groups of digits, letters ([A-Za-z]) or either follow, and no pattern contains
     * spaces or separators. Example for ES: 2 letters plus 2+4+4+1+1+10 digits gives 24
     * characters, equal to its length argument 24. For GB: 2+2, then 4 letters, then 6+8 digits
     * gives 22. Entries keep array order, starting ES, FR, DE, IT.
     */
    public static final List<IbanCountryFormat> countries = CollectionsKt.listOf(new IbanCountryFormat[]{new IbanCountryFormat("Espa\u00f1a", "ES", 24, "ES\\d{2}\\d{4}\\d{4}\\d{1}\\d{1}\\d{10}"), new IbanCountryFormat("Francia", "FR", 27, "FR\\d{2}\\d{5}\\d{5}[A-Za-z0-9]{11}\\d{2}"), new IbanCountryFormat("Alemania", "DE", 22, "DE\\d{2}\\d{8}\\d{10}"), new IbanCountryFormat("Italia", "IT", 27, "IT\\d{2}[A-Za-z]{1}\\d{5}\\d{5}[A-Za-z0-9]{12}"), new IbanCountryFormat("Andorra", "AD", 24, "AD\\d{2}\\d{4}\\d{4}[A-Za-z0-9]{12}"), new IbanCountryFormat("Austria", "AT", 20, "AT\\d{2}\\d{5}\\d{11}"), new IbanCountryFormat("Belgium", "BE", 16, "BE\\d{2}\\d{3}\\d{7}\\d{2}"), new IbanCountryFormat("Bulgaria", "BG", 22, "BG\\d{2}[A-Za-z]{4}\\d{4}\\d{2}[A-Za-z0-9]{8}"), new IbanCountryFormat("Croatia", "HR", 21, "HR\\d{2}\\d{7}\\d{10}"), new IbanCountryFormat("Cyprus", "CY", 28, "CY\\d{2}\\d{3}\\d{5}[A-Za-z0-9]{16}"), new IbanCountryFormat("Czech Republic", "CZ", 24, "CZ\\d{2}\\d{4}\\d{6}\\d{10}"), new IbanCountryFormat("Denmark", "DK", 18, "DK\\d{2}\\d{4}\\d{9}\\d{1}"), new IbanCountryFormat("Denmark", "FO", 27, "FO\\d{2}\\d{4}\\d{9}\\d{1}"), new IbanCountryFormat("Denmark", "GL", 27, "GL\\d{2}\\d{4}\\d{9}\\d{1}"), new IbanCountryFormat("Estonia", "EE", 20, "EE\\d{2}\\d{2}\\d{2}\\d{11}\\d{1}"), new IbanCountryFormat("Finland", "FI", 18, "FI\\d{2}\\d{6}\\d{7}\\d{1}"), new IbanCountryFormat("Gibraltar", "GI", 23, "GI\\d{2}[A-Za-z]{4}[A-Za-z0-9]{15}"), new IbanCountryFormat("Greece", "GR", 27, "GR\\d{2}\\d{3}\\d{4}[A-Za-z0-9]{16}"), new IbanCountryFormat("Hungary", "HU", 28, "HU\\d{2}\\d{3}\\d{4}\\d{1}\\d{15}\\d{1}"), new IbanCountryFormat("Iceland", "IS", 26, "IS\\d{2}\\d{4}\\d{2}\\d{6}\\d{10}"), new IbanCountryFormat("Ireland", "IE", 22, "IE\\d{2}[A-Za-z]{4}\\d{6}\\d{8}"), new IbanCountryFormat("Latvia", "LV", 21, "LV\\d{2}[A-Za-z]{4}[A-Za-z0-9]{13}"), new IbanCountryFormat("Liechtenstein", "LI", 21, "LI\\d{2}\\d{5}[A-Za-z0-9]{12}"), new IbanCountryFormat("Lithuania", "LT", 20, "LT\\d{2}\\d{5}\\d{11}"), new IbanCountryFormat("Luxembourg", "LU", 20, "LU\\d{2}\\d{3}[A-Za-z0-9]{13}"), new IbanCountryFormat("Malta", "MT", 31, "MT\\d{2}[A-Za-z]{4}\\d{5}[A-Za-z0-9]{18}"), new IbanCountryFormat("Monaco", "MC", 27, "MC\\d{2}\\d{5}\\d{5}[A-Za-z0-9]{11}\\d{2}"), new IbanCountryFormat("The Netherlands", "NL", 18, "NL\\d{2}[A-Za-z]{4}\\d{10}"), new IbanCountryFormat("Norway", "NO", 15, "NO\\d{2}\\d{4}\\d{6}\\d{1}"), new IbanCountryFormat("Poland", "PL", 28, "PL\\d{2}\\d{8}\\d{16}"), new IbanCountryFormat("Portugal", "PT", 25, "PT\\d{2}\\d{4}\\d{4}\\d{11}\\d{2}"), new IbanCountryFormat("Romania", "RO", 24, "RO\\d{2}[A-Za-z]{4}[A-Za-z0-9]{16}"), new IbanCountryFormat("San Marino", "SM", 27, "SM\\d{2}[A-Za-z]{1}\\d{5}\\d{5}[A-Za-z0-9]{12}"), new IbanCountryFormat("Slovak Republic", "SK", 24, "SK\\d{2}\\d{4}\\d{6}\\d{10}"), new IbanCountryFormat("Slovenia", "SI", 19, "SI\\d{2}\\d{5}\\d{8}\\d{2}"), new IbanCountryFormat("Sweden", "SE", 24, "SE\\d{2}\\d{3}\\d{16}\\d{1}"), new IbanCountryFormat("Switzerland", "CH", 21, "CH\\d{2}\\d{5}[A-Za-z0-9]{12}"), new IbanCountryFormat("United Kingdom", "GB", 22, "GB\\d{2}[A-Za-z]{4}\\d{6}\\d{8}"), new IbanCountryFormat("Vatican", "VA", 22, "VA\\d{2}\\d{3}\\d{15}")});

    /**
     * Returns the shared list itself, not a copy, so callers get the same object as the countries
     * field.
     */
    public static final List<IbanCountryFormat> getCountries() {
        return countries;
    }
}
