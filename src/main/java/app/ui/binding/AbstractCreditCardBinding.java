/*
 * Keeps final references to the views of a layout built around a CreditCardView: an input field, a
 * button, a web view, two icons, two linear layouts, a divider, eleven text views and the
 * enclosing ConstraintLayout. The constructor hands its first three arguments to ViewDataBinding
 * and copies every view argument into the same-named field. A subclass must therefore supply the
 * views in exactly the parameter order below.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import melbelia.presentation.common.views.cards.CreditCardView;

import androidx.databinding.ViewDataBinding;

/**
 * Fields are public and final, so callers read the views directly and the references cannot be
 * swapped after construction, though the views' own state can still change.
 */
public abstract class AbstractCreditCardBinding extends ViewDataBinding {
    public final Button button;
    public final ConstraintLayout containerLayout;
    public final CreditCardView creditCardView;
    public final LinearLayout firstLayout;
    public final EditText input;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final LinearLayout secondLayout;
    public final View divider;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView tenthText;
    public final TextView eleventhText;
    public final WebView webView;

    /**
     * Takes 21 views after the three superclass arguments. Eleven of them share the TextView type,
     * so passing two text views in the wrong order still compiles and only shows up as text
     * landing in the wrong view.
     */
    public AbstractCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
                                     ConstraintLayout containerLayout, CreditCardView creditCardView,
                                     LinearLayout firstLayout, EditText input, ImageView firstIcon, ImageView secondIcon,
                                     LinearLayout secondLayout, View divider, TextView firstText, TextView secondText,
                                     TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
                                     TextView seventhText, TextView eighthText, TextView ninthText, TextView tenthText,
                                     TextView eleventhText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.containerLayout = containerLayout;
        this.creditCardView = creditCardView;
        this.firstLayout = firstLayout;
        this.input = input;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.secondLayout = secondLayout;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.webView = webView;
    }
}
