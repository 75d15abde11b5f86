/*
 * Holds typed, final references to the views of a form built around a credit card view: two
 * buttons, four ConstraintLayout sections, a number entry field, two images, a content row, five
 * radio buttons in two radio groups, fourteen text views and two dividers. The single constructor
 * forwards the component, root and observable-field count to ViewDataBinding and then stores each
 * view argument in a field. A subclass must find the views and pass them in the right positions,
 * since many arguments share a type and a swap still compiles.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CreditCardView;

public abstract class CreditCardFormBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ConstraintLayout fourthLayout;
    /**
     * Set from the constructor's creditCardView argument; the field and the parameter have
     * different names.
     */
    public final CreditCardView creditcardRecharge;
    public final EditText numberEditText;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout contentLayout;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final RadioButton radioFour;
    public final RadioButton radioFive;
    /**
     * Which radio buttons belong to which group comes from the view tree, not from these fields.
     */
    public final RadioGroup firstRadioGroup;
    public final RadioGroup secondRadioGroup;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    /**
     * Filled from the textNine argument, the twenty-seventh view passed; this field and the next
     * two are named differently from their parameters.
     */
    public final TextView textviewQuantity;
    /**
     * Filled from the textTen argument.
     */
    public final TextView textviewBalanceLessThanValue;
    /**
     * Filled from the textEleven argument.
     */
    public final TextView textviewAmountToRechargeValue;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView textFourteen;
    public final View dividerTop;
    public final View dividerBottom;

    /**
     * Arguments must arrive in declaration order. Many neighbours share a type (fourteen
     * TextViews, five RadioButtons, four ConstraintLayouts), so two arguments passed in swapped
     * order compile and wire the wrong view to a field. No argument is checked for null.
     */
    public CreditCardFormBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,
            Button firstButton,
            Button secondButton,
            ConstraintLayout firstLayout,
            ConstraintLayout secondLayout,
            ConstraintLayout thirdLayout,
            ConstraintLayout fourthLayout,
            CreditCardView creditCardView,
            EditText numberEditText,
            ImageView firstImage,
            ImageView secondImage,
            LinearLayout contentLayout,
            RadioButton radioOne,
            RadioButton radioTwo,
            RadioButton radioThree,
            RadioButton radioFour,
            RadioButton radioFive,
            RadioGroup firstRadioGroup,
            RadioGroup secondRadioGroup,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            TextView textFive,
            TextView textSix,
            TextView textSeven,
            TextView textEight,
            TextView textNine,
            TextView textTen,
            TextView textEleven,
            TextView textTwelve,
            TextView textThirteen,
            TextView textFourteen,
            View dividerTop,
            View dividerBottom
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.creditcardRecharge = creditCardView;
        this.numberEditText = numberEditText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.firstRadioGroup = firstRadioGroup;
        this.secondRadioGroup = secondRadioGroup;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textviewQuantity = textNine;
        this.textviewBalanceLessThanValue = textTen;
        this.textviewAmountToRechargeValue = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

}
