/*
 * Renders one limit row and turns the user's choice into a save request. render stores the model
 * and fills the title, subtitle, description, on/off switch, current amount and a spinner of
 * selectable amounts, and it hides the save button; every later handler reads that stored model,
 * so render must run before any interaction. The switch and spinner handlers both call
 * updateNeeded, which compares the stored value with the current choice and shows the save button
 * only while they differ. saveLimit works out the chosen amount the same way and passes it to the
 * OnChangeLimitListener.
 */
package com.melbelia.presentation.modules.limits.limitlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.presentation.common.adapter.NothingSelectedSpinnerAdapter;
import com.melbelia.presentation.common.bean.limit.LimitViewModel;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.utils.StringUtils;
import com.melbelia.presentation.common.views.switches.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class LimitViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.subtitle_text)
    TextView subtitleText;
    @BindView(R.id.desc_text)
    TextView descriptionText;
    @BindView(R.id.switch_bt)
    SwitchButton switchButton;
    @BindView(R.id.switch_text)
    TextView switchText;
    @BindView(R.id.value_text)
    TextView valueText;
    @BindView(R.id.save_button)
    Button saveButton;
    @BindView(R.id.spinner)
    Spinner spinner;

    private LimitViewModel limitViewModel;
    /**
     * Amount sent on the last save; it is written only by saveLimit.
     */
    private Integer newValue;

    private OnChangeLimitListener listener;

    /**
     * The listener may be null, in which case saveLimit does nothing.
     */
    LimitViewHolder(View itemView, OnChangeLimitListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void render(LimitViewModel limit) {
        limitViewModel = limit;
        renderTitle(limitViewModel.getTitle());
        renderSubtitle(limitViewModel.getSubtitle());
        renderDescription(limitViewModel.getDescription());
        renderStatus(limitViewModel.isState());
        renderValue(limitViewModel.getValue());
        renderSpinnerValues();
        renderSaveButton(false);
    }

    @OnClick(R.id.save_button)
    void saveLimit() {
        if (listener != null) {
            // Spinner position 0 is not a combo entry, so position p maps to comboList index p-1;
            // for example, position 3 sends comboList.get(2). If the switch is off or nothing is
            // picked, LIMIT_DISABLED_VALUE is sent instead.
            if (switchButton.isChecked() && spinner.getSelectedItemPosition() > 0) {
                newValue = limitViewModel.getComboList().get(spinner.getSelectedItemPosition() - 1);
            } else {
                newValue = GlobalConstants.LIMIT_DISABLED_VALUE;
            }
            // The modified flag is cleared before the listener is called, so the model passed on
            // already reads as unmodified.
            limitViewModel.setModified(false);
            listener.onChangeLimit(limitViewModel, newValue);
        }
    }

    private void renderSpinnerValues() {
        List<String> spinnerArray = new ArrayList<>();
        for (Integer integer : limitViewModel.getComboList()) {
            // Each amount becomes its number followed by the currency string, for example 500
            // becomes "500" plus the currency text.
            spinnerArray.add(integer + getContext().getString(R.string.currency));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.row_spinner_entry, spinnerArray);
        // A new wrapped adapter is set on every render, so the spinner starts with no amount
        // picked each time the row is bound.
        spinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter, R.layout.row_spinner_entry, getContext()));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An id of -1 is skipped. Any other pick turns the switch on and re-checks whether
                // saving is needed.
                if (id != -1) {
                    renderStatus(true);
                    updateNeeded();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
    }

    private void renderSaveButton(boolean show) {
        saveButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void renderValue(Integer value) {
        // Values at or below LIMIT_DISABLED_VALUE hide the amount with INVISIBLE, which keeps its
        // space in the layout.
        if (value > GlobalConstants.LIMIT_DISABLED_VALUE) {
            valueText.setText(String.format("%s%s", StringUtils.currencyFormat(value), getContext().getString(R.string.currency)));
            valueText.setVisibility(View.VISIBLE);
        } else {
            valueText.setVisibility(View.INVISIBLE);
        }
    }

    private void renderStatus(boolean status) {
        // The handler is removed before setChecked, so setting the state from code does not run
        // the handler below or change the spinner and save button.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(status);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchText.setText(getContext().getString(isChecked ? R.string.limit_status_activated : R.string.limit_status_desactivated));
                // Turning the switch on with nothing picked selects position 1, which is the first
                // combo amount.
                if (isChecked && spinner.getSelectedItemPosition() <= 0) {
                    spinner.setSelection(1);
                }
                updateNeeded();
            }
        });
        // The text is set here because the handler was detached while setChecked ran.
        switchText.setText(getContext().getString(status ? R.string.limit_status_activated : R.string.limit_status_desactivated));
    }

    private void renderTitle(String title) {
        if (title != null) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
    }

    private void renderSubtitle(String subtitle) {
        if (subtitle != null) {
            subtitleText.setText(subtitle);
            subtitleText.setVisibility(View.VISIBLE);
        } else {
            subtitleText.setVisibility(View.GONE);
        }
    }

    private void renderDescription(String description) {
        if (description != null) {
            descriptionText.setText(description);
            descriptionText.setVisibility(View.VISIBLE);
        } else {
            descriptionText.setVisibility(View.GONE);
        }
    }

    private Context getContext() {
        return itemView.getContext();
    }

    private void updateNeeded() {
        // The stored Integer is compared with the float choice. For example, if 300 is stored and
        // the switch is on with 500 picked, they differ and the save button shows. Picking 300
        // again hides the button.
        if (limitViewModel.getValue() != getSelectedValue()) {
            limitViewModel.setModified(true);
            renderSaveButton(limitViewModel.isModified());
        } else {
            limitViewModel.setModified(false);
            renderSaveButton(limitViewModel.isModified());
        }
    }

    /**
     * This uses the same rule as saveLimit, so the save button appears exactly when saving would
     * send a value different from the stored one.
     */
    private float getSelectedValue() {
        float selectedValue = GlobalConstants.LIMIT_DISABLED_VALUE;
        if (switchButton.isChecked() && spinner.getSelectedItemPosition() > 0) {
            selectedValue = limitViewModel.getComboList().get(spinner.getSelectedItemPosition() - 1);
        }
        return selectedValue;
    }

    /**
     * newValue is either a combo amount or LIMIT_DISABLED_VALUE.
     */
    public interface OnChangeLimitListener {
        void onChangeLimit(LimitViewModel limitViewModel, Integer newValue);
    }
}
