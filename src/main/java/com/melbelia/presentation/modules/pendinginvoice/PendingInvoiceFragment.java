/*
 * Shows a subscription's pending invoices as rows with a running total, and lets the user open an
 * invoice file or go on to pay the total. newInstance puts the subscription in the arguments, and
 * onViewCreated reads it back and asks the injected presenter to load invoices. The list returns
 * through onInvoiceListLoaded, which builds the rows and sums each pending charge into amount.
 * Tapping a row checks storage permission and asks the presenter to download; the presenter then
 * calls onDownloadInvoice with a file path to open. The pay button passes the stored amount and
 * subscription to a web page opened through HomeActivity.
 */
package com.melbelia.presentation.modules.pendinginvoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.manager.PermissionManager;
import com.melbelia.presentation.common.views.invoicerow.InvoiceRow;
import com.melbelia.presentation.common.views.textview.NumberMelbeliaTextView;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.pendinginvoice.di.DaggerPendingInvoiceComponent;
import com.melbelia.presentation.modules.pendinginvoice.di.PendingInvoiceModule;
import com.melbelia.presentation.modules.webview.WebAppFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class PendingInvoiceFragment extends BaseFragment implements PendingInvoiceView, InvoiceRow.InvoiceRowListener {
  /**
   * Bundle key under which newInstance stores the subscription and onViewCreated reads it back.
   */
  public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";

  /**
   * Null until setupComponent injects it; onViewCreated calls it, so injection must happen first.
   */
  @Inject PendingInvoicePresenter presenter;

  @BindView (R.id.invoice_layout) LinearLayout invoiceLayout;
  @BindView (R.id.amount_text) NumberMelbeliaTextView amountText;

  private SubscriptionBo subscription;
  /**
   * Set in onAttach; row building and file opening are skipped while it is null.
   */
  private Context context;
  /**
   * Last invoice tapped, kept so it can still be read through getInvoice after the permission
   * prompt returns.
   */
  private InvoiceBo invoice;
  private Activity activity;
  /**
   * Sum of pending charges from the last list shown; null before any list loads.
   */
  private Float amount;

  /**
   * Use this instead of the constructor so the subscription is kept in the arguments, which
   * onViewCreated reads without a null check.
   */
  public static PendingInvoiceFragment newInstance(SubscriptionBo sub) {
    PendingInvoiceFragment fragment = new PendingInvoiceFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_SUBSCRIPTION, sub);
    fragment.setArguments(args);
    return fragment;
  }

  public PendingInvoicePresenter getPresenter() {
    return presenter;
  }

  public InvoiceBo getInvoice() {
    return invoice;
  }

  @Override
  protected String setScreenName() {
    return "Pending_Invoices";
  }

  @Override protected int getFragmentLayout() {
    return R.layout.fragment_pending_invoice;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getArguments is null unless the fragment was made by newInstance.
    subscription = getArguments().getParcelable(ARG_SUBSCRIPTION);
    presenter.loadInvoices(subscription);
  }

  @SuppressWarnings ("deprecation")
  @SuppressLint ("NewApi")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Sets the fields only below M; the Context overload below sets both fields on every version.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      this.context = getContext();
      this.activity = activity;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    // Left null for a non-Activity context, which makes onClickPayButton do nothing.
    this.activity = context instanceof Activity ? (Activity) context : null;
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  /**
   * Builds the component with a module holding this fragment as the view, then fills presenter.
   */
  @Override protected void setupComponent(ApplicationComponent applicationComponent) {
    DaggerPendingInvoiceComponent.builder().applicationComponent(applicationComponent)
        .pendingInvoiceModule(new PendingInvoiceModule(this))
        .build().inject(this);
  }

  @Override
  public void onInvoiceListLoaded(List<InvoiceBo> data) {
    inicializePedingInvoiceList(data);
  }

  @Override public void onDownloadInvoice(String route) {
    if (context != null) {
      // route is the local file path returned by the download.
      File outputDir = new File(route);
      // The authority must match a FileProvider declared for the app, and the file must lie in one
      // of its configured paths, or getUriForFile throws IllegalArgumentException.
      Uri pathUri =
          FileProvider.getUriForFile(context, context.getPackageName() + ".my.fileprovider", outputDir);

      // Open file with user selected app
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(pathUri);
      // Lets the app the user picks read the content URI; setFlags replaces any flags already on
      // the intent.
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      Intent chooser = Intent.createChooser(intent, "Open File");
      try {
        // startActivity on a fragment that is no longer added throws, so the chooser opens only
        // while attached; if no app can handle it, the exception is swallowed and nothing happens.
        if (isAdded()) {
          startActivity(chooser);
        }
      } catch (ActivityNotFoundException e) {
      }
    }
  }

  private void inicializePedingInvoiceList(List<InvoiceBo> pendingInvoiceList) {
    // Cleared first so a reload replaces the rows; if context is null the list stays empty and the
    // total text is left as it was.
    invoiceLayout.removeAllViews();

    if (context != null) {
      // Reset on each load so a total never carries over from a previous list.
      amount = 0f;
      for (int i = 0; i < pendingInvoiceList.size(); i++) {
        InvoiceBo invoiceBo = pendingInvoiceList.get(i);

        InvoiceRow invoiceRow = new InvoiceRow(context);
        invoiceRow.setInvoiceRowListener(this);
        invoiceRow.setSharedButtonHidden(true);
        invoiceRow.setInvoiceData(invoiceBo);
        invoiceRow.setPendingInvoice(invoiceBo);
        // Alternating stripes: rows 0, 2, 4 are white and rows 1, 3 are gray.
        invoiceRow.setBackgroundColor(ContextCompat.getColor(context,
            i % 2 == 1 ? R.color.login_gray_bg : R.color.white));

        // An invoice whose charge throws NumberFormatException still gets a row but adds nothing
        // to the total; for charges 10.5 and 4.25, amount ends at 14.75.
        try {
          amount = amount + invoiceBo.getPedingCharge();
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }

        // The layout was cleared, so inserting at index i keeps the list order.
        invoiceLayout.addView(invoiceRow, i);
      }

      amountText.setValueForcedDecimals(amount, getString(R.string.currency));
    }
  }

  @Override public void onClickInvoice(InvoiceBo invoiceBo) {
    invoice = invoiceBo;
    // Without permission only the request is made, with SD_PENDING_INVOICE_PERMISSION as its code;
    // the download does not start here.
    if (!PermissionManager.isSDPermissionGranted(activity)) {
      PermissionManager.askForSDPermissionWithExplanation(activity, GlobalConstants.SD_PENDING_INVOICE_PERMISSION);
    } else {
      presenter.downloadInvoiceData(invoice, true);
    }
  }

  @Override public void onSharedInvoice(InvoiceBo invoiceBo) {
  }

  @OnClick(R.id.pay_amount_button)
  public void onClickPayButton(View v){
    HashMap<String, String> params = new HashMap<>();
    // Concatenating the Float gives its string form, so 14.75 becomes "14.75".
    params.put("amount", amount + "");

    WebAppFragment fragment = WebAppFragment.newDinamicWeb("PENDING_INVOICES", "/customer/pending-invoices-amount/", subscription, params);
    // activity is null when the fragment is attached to a non-Activity context, and the check then
    // skips navigation.
    HomeActivity home = (HomeActivity) activity;
    if (home != null) {
      home.openDetailFragment(fragment);
    }
  }
}
