/*
 * View-binding holder for a card form layout with a LinearLayout root. bind looks up seventeen
 * child views by id and, only when all are present, builds a holder whose public final fields
 * expose them. Lookups run in a fixed order inside a labelled block; the first one that returns
 * null leaves the block with its id still recorded, and that id becomes a resource name in the
 * thrown exception. No state is shared and nothing is observed.
 */
package app.ui.binding;

import melbelia.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludedBinding {
    /**
     * Holds the view found under terms_check_box; each field receives the constructor parameter at
     * the same position, so field names and lookup id names differ.
     */
    @NonNull
    public final CheckBox checkboxSaveCard;

    /**
     * Holds the view found under first_name_input.
     */
    @NonNull
    public final TextInputEditText edittextCardType;

    /**
     * Holds the view found under last_name_input.
     */
    @NonNull
    public final TextInputEditText edittextCardHolder;

    /**
     * Holds the view found under email_input.
     */
    @NonNull
    public final TextInputEditText edittextCardNumber;

    /**
     * Holds the view found under phone_input.
     */
    @NonNull
    public final TextInputEditText edittextCardExpiryMonth;

    /**
     * Holds the view found under address_input.
     */
    @NonNull
    public final TextInputEditText edittextCardExpiryYear;

    /**
     * Holds the view found under city_input.
     */
    @NonNull
    public final TextInputEditText edittextCardCvv;

    /**
     * Holds the view found under row_one.
     */
    @NonNull
    public final LinearLayout lytAutoChargeCC;

    @NonNull
    public final LinearLayout rowTwo;

    /**
     * Holds the view found under first_name_layout.
     */
    @NonNull
    public final TextInputLayout textinputCardType;

    /**
     * Holds the view found under last_name_layout.
     */
    @NonNull
    public final TextInputLayout textinputCardHolder;

    /**
     * Holds the view found under email_layout.
     */
    @NonNull
    public final TextInputLayout textinputCardNumber;

    /**
     * Holds the view found under phone_layout.
     */
    @NonNull
    public final TextInputLayout textinputCardExpiryMonth;

    /**
     * Holds the view found under address_layout.
     */
    @NonNull
    public final TextInputLayout textinputCardExpiryYear;

    /**
     * Holds the view found under city_layout.
     */
    @NonNull
    public final TextInputLayout textinputCardCvv;

    /**
     * The bound root itself; bind casts it to LinearLayout, so a root of another type fails with
     * ClassCastException after all lookups succeed.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Holds the view found under title_view.
     */
    @NonNull
    public final TextView textviewInfo;

    /**
     * Holds the view found under subtitle_view.
     */
    @NonNull
    public final TextView cardHint;

    /**
     * Stores the views exactly as passed, with no lookup or null check, so a caller other than
     * bind must supply views that match these roles.
     */
    public IncludedBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox termsCheckBox,
            @NonNull TextInputEditText firstNameInput,
            @NonNull TextInputEditText lastNameInput,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText phoneInput,
            @NonNull TextInputEditText addressInput,
            @NonNull TextInputEditText cityInput,
            @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
            @NonNull TextInputLayout firstNameLayout,
            @NonNull TextInputLayout lastNameLayout,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout phoneLayout,
            @NonNull TextInputLayout addressLayout,
            @NonNull TextInputLayout cityLayout, @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.root = rootView;
        this.checkboxSaveCard = termsCheckBox;
        this.edittextCardType = firstNameInput;
        this.edittextCardHolder = lastNameInput;
        this.edittextCardNumber = emailInput;
        this.edittextCardExpiryMonth = phoneInput;
        this.edittextCardExpiryYear = addressInput;
        this.edittextCardCvv = cityInput;
        this.lytAutoChargeCC = rowOne;
        this.rowTwo = rowTwo;
        this.textinputCardType = firstNameLayout;
        this.textinputCardHolder = lastNameLayout;
        this.textinputCardNumber = emailLayout;
        this.textinputCardExpiryMonth = phoneLayout;
        this.textinputCardExpiryYear = addressLayout;
        this.textinputCardCvv = cityLayout;
        this.textviewInfo = titleView;
        this.cardHint = subtitleView;
    }

    @NonNull
    public static IncludedBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a failed lookup it names the view
        // that was missing.
        int id;
        // A failed null check skips the rest of the nest and leaves this block without returning,
        // which reaches the throw below.
        missingId: {
            id = R.id.terms_check_box;
            // findChildViewById searches the descendants of rootView and yields null for an absent
            // id rather than throwing.
            CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox != null) {
                id = R.id.first_name_input;
                TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
                if (firstNameInput != null) {
                    id = R.id.last_name_input;
                    TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
                    if (lastNameInput != null) {
                        id = R.id.email_input;
                        TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
                        if (emailInput != null) {
                            id = R.id.phone_input;
                            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
                            if (phoneInput != null) {
                                id = R.id.address_input;
                                TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
                                if (addressInput != null) {
                                    id = R.id.city_input;
                                    TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
                                    if (cityInput != null) {
                                        id = R.id.row_one;
                                        LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
                                        if (rowOne != null) {
                                            id = R.id.row_two;
                                            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
                                            if (rowTwo != null) {
                                                id = R.id.first_name_layout;
                                                TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (firstNameLayout != null) {
                                                    id = R.id.last_name_layout;
                                                    TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (lastNameLayout != null) {
                                                        id = R.id.email_layout;
                                                        TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (emailLayout != null) {
                                                            id = R.id.phone_layout;
                                                            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (phoneLayout != null) {
                                                                id = R.id.address_layout;
                                                                TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (addressLayout != null) {
                                                                    id = R.id.city_layout;
                                                                    TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (cityLayout != null) {
                                                                        id = R.id.title_view;
                                                                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (titleView != null) {
                                                                            id = R.id.subtitle_view;
                                                                            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (subtitleView != null) {
                                                                                // Reached only when all seventeen lookups found a
                                                                                // view; the arguments follow the constructor's
                                                                                // parameter order.
                                                                                return new IncludedBinding((LinearLayout) rootView, termsCheckBox,
                                                                                        firstNameInput,
                                                                                        lastNameInput,
                                                                                        emailInput,
                                                                                        phoneInput,
                                                                                        addressInput,
                                                                                        cityInput, rowOne,
                                                                                        rowTwo,
                                                                                        firstNameLayout,
                                                                                        lastNameLayout,
                                                                                        emailLayout,
                                                                                        phoneLayout,
                                                                                        addressLayout,
                                                                                        cityLayout,
                                                                                        titleView,
                                                                                        subtitleView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its resource name, so a missing city_input,
        // for example, is reported by name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
