/*
 * Shows one subscription's invoices as a bar chart, a list of rows and a pending-charge banner
 * with a dialog, and opens invoice files, the pending-invoice screen and info pages. The
 * subscription arrives as a parcelable argument and goes to the injected presenter in
 * onViewCreated. The presenter answers through onInvoiceListLoaded, onDownloadInvoice,
 * goToPendingInvoice or goToStaticPage. Banner taps, the dialog's accept button and row downloads
 * are sent to the presenter. The context and activity captured in onAttach are shared by these
 * callbacks, and each callback skips its work when the reference it needs is null.
 */
package com.melbelia.presentation.modules.invoicelist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.SubscriptionChangesListener;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.manager.PermissionManager;
import com.melbelia.presentation.common.manager.SharedManager;
import com.melbelia.presentation.common.utils.StringUtils;
import com.melbelia.presentation.common.views.charts.InvoiceBarChart;
import com.melbelia.presentation.common.views.dialog.MelbeliaDialog;
import com.melbelia.presentation.common.views.infobar.InfoTitleBar;
import com.melbelia.presentation.common.views.invoicerow.InvoiceRow;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.invoicelist.di.DaggerInvoiceListComponent;
import com.melbelia.presentation.modules.invoicelist.di.InvoiceListModule;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoiceFragment;
import com.melbelia.presentation.modules.webview.WebAppFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment to show all invoices of the current subscription
 */

public class InvoiceListFragment extends BaseFragment implements SubscriptionChangesListener, InvoiceListView, InvoiceRow.InvoiceRowListener {

    /**
     * Bundle key under which newInstance stores the subscription and onViewCreated reads it back,
     * so both sides must use this same key.
     */
    public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";

    /**
     * The view fields below are assigned by the view binding when the layout is bound and set back
     * to null by its unbind, so they must not be used outside that span.
     */
    @BindView(R.id.invoice_chart)
    InvoiceBarChart barChart;

    @BindView(R.id.layout_chart)
    LinearLayout chartLayout;

    @BindView(R.id.invoice_layout)
    LinearLayout invoiceLayout;

    @BindView(R.id.invoice_list_layout)
    LinearLayout invoiceListLayout;

    /**
     * Clickable banner that checkPendingInvoices shows only when at least one invoice has a
     * pending charge; its click reaches onClickPendingInvoice.
     */
    @BindView(R.id.bt_pending_invoice)
    RelativeLayout pendingInvoiceLayout;

    @BindView(R.id.text_peding_invoice)
    TextView pendingInvoiceText;

    @BindView(R.id.title_bar)
    InfoTitleBar titleBar;

    @BindView(R.id.subtitle_bar)
    InfoTitleBar subtitleBar;

    @BindView(R.id.x_axis_text)
    TextView xAxisTextView;

    @BindView(R.id.y_axis_text)
    TextView yAxisTextView;


    /**
     * Assigned by the Dagger component built in setupComponent and null until then; onViewCreated
     * calls it, so injection must come first.
     */
    @Inject
    InvoiceListPresenter presenter;

    /**
     * Captured in onAttach; activity stays null when the attaching context is not an Activity, and
     * the callbacks check these for null before use.
     */
    private Context context;
    private Activity activity;
    /**
     * Set in onClickInvoice before the permission check, so it is stored even when no download
     * starts.
     */
    private InvoiceBo invoice; // Last clicked invoice

    /**
     * Packs the subscription into the arguments bundle instead of a constructor, so it comes back
     * with the fragment's arguments.
     */
    public static InvoiceListFragment newInstance (SubscriptionBo subscription) {
        InvoiceListFragment invoiceListFragment = new InvoiceListFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_SUBSCRIPTION, subscription);
        invoiceListFragment.setArguments(args);

        return invoiceListFragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_invoice_list;
    }

    @Override
    protected String setScreenName() {
        return "Invoices";
    }

    // ==============================================================
    // ETAPA DE VIDA
    // ==============================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Assumes the fragment was created through newInstance, because getArguments returns null when
     * no arguments were set. The loaded list arrives later in onInvoiceListLoaded, after the views
     * are bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get subscription to populate invoice list
        SubscriptionBo subscription = getArguments().getParcelable(ARG_SUBSCRIPTION);
        presenter.loadInvoices(subscription);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later this branch is skipped, because onAttach(Context) sets both fields
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            // Older platforms do not call onAttach(Context)
            this.context =  getContext();
            this.activity = activity;
        }

    }

    /**
     * Keeps the context, and keeps an activity only when the host context is an Activity.
     * Otherwise activity is null, and navigation and permission requests are skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (context instanceof Activity){
            this.activity = (Activity) context;
        } else {
            this.activity = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Builds the component from the application component and a module that holds this fragment as
     * the view, then injects presenter into this fragment.
     */
    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        DaggerInvoiceListComponent.builder()
                .applicationComponent(applicationComponent)
                .invoiceListModule(new InvoiceListModule(this))
                .build()
                .inject(this);
    }

    /**
     * Called by the presenter after a successful load. It rebuilds the chart, the rows and the
     * pending banner from the same list in that order, so the pending dialog comes after the rows
     * are added.
     */
    @Override
    public void onInvoiceListLoaded(List<InvoiceBo> invoiceList) {
        /* --------- GRAPH ----------------*/
        initializeGrapth(invoiceList);

        /* ---------- INVOICES  LIST --------------- */
        inicializeInvoiceList(invoiceList);

        /* ----------- PENDING INVOICES -----------*/
        checkPendingInvoices(invoiceList);

    }

    /**
     * Counts invoices whose pending charge is above zero and adds up those charges. For example,
     * charges 0, 12.5 and 7.5 give 2 invoices totalling 20. The banner is shown for a positive
     * count and hidden otherwise. Its text and the dialog need a context, so with a null context
     * the banner becomes visible but no text is set and no dialog opens.
     */
    private void checkPendingInvoices (List<InvoiceBo> invoiceList) {
        int totalPendingInvoices = 0;
        float totalPendingCharge = 0f;
        for (InvoiceBo invoice : invoiceList) {
            if (invoice.getPedingCharge() > 0.0f) {
                totalPendingInvoices++;
                totalPendingCharge += invoice.getPedingCharge();
            }
        }

        pendingInvoiceLayout.setVisibility((totalPendingInvoices > 0) ? View.VISIBLE : View.GONE);

        if (totalPendingInvoices > 0 && context != null) {

            // The count picks the plural form and is also the first format argument. The second is
            // the formatted total followed by the currency string.
            String pendingInvoiceStr = context.getResources().getQuantityString(R.plurals.invoice_dialog_title,
                    totalPendingInvoices, totalPendingInvoices, StringUtils.currencyFormat(totalPendingCharge) + context.getString(R.string.currency));


            // The resource text is parsed as HTML, so its markup is rendered instead of shown as
            // plain characters.
            pendingInvoiceText.setText(Html.fromHtml(pendingInvoiceStr));

            // Runs on every load that finds pending charges, including reloads from
            // updateSubscription.
            showPendingInvoiceDialog(totalPendingInvoices, totalPendingCharge);
        }
    }

    @Override
    public void onDownloadInvoice(String invoiceDataPath) {
        if (context != null) {

            File pdfFile = new File(invoiceDataPath);
            // The authority is the package name plus '.my.fileprovider' and must match the
            // provider the app declares. getUriForFile throws IllegalArgumentException for a path
            // outside that provider's configured roots.
            final Uri pdfPathUri = FileProvider.getUriForFile(context, context.getPackageName() + ".my.fileprovider", pdfFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(pdfPathUri);
            // Lets the chosen viewer read the content URI; without this grant it could not open
            // the file.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Show all the openers
            Intent openIntent = Intent.createChooser(intent, "Open File");

            try {
                // Fragment.startActivity throws IllegalStateException when the fragment is not
                // attached, so the call runs only while it is added.
                if (isAdded()) {
                    startActivity(openIntent);
                }
            } catch (ActivityNotFoundException e) {
                // There is no app to handle that.
            }
        }
    }


    @Override
    public void goToPendingInvoice(SubscriptionBo subscriptionBo) {
        PendingInvoiceFragment fragment = PendingInvoiceFragment.newInstance(subscriptionBo);
        // The cast expects the host to be a HomeActivity and throws ClassCastException for any
        // other activity; a null activity only skips navigation.
        HomeActivity activity = (HomeActivity) this.activity;
        if (activity != null) {
            activity.openDetailFragment(fragment);
        }
    }

    @Override
    public void goToStaticPage(String url) {

        // Runs only while the fragment is added and has an activity. It opens the page path from
        // the presenter as a REMOTE_STATIC WebAppFragment, with 'WEB_INFO' as the first argument.
        if (isAdded()) {

            WebAppFragment fragment = WebAppFragment.newStaticWeb("WEB_INFO",
                    url,
                    WebAppFragment.WebType.REMOTE_STATIC);

            HomeActivity activity = (HomeActivity) this.activity;
            if (activity != null) {
                activity.openDetailFragment(fragment);
            }
        }
    }

    // ==================================================================================
    // LISTENERS
    // ==================================================================================

    @OnClick (R.id.bt_pending_invoice)
    public void onClickPendingInvoice() {
        presenter.clickPendingInvoice();
    }

    @OnClick (R.id.banner_layout)
    public void onClickBanner() {
        presenter.clickInfoBanner();
    }

    @Override
    public void onClickInvoice(InvoiceBo invoice) {

        // Without storage permission this only requests it with the SD_INVOICE_PERMISSION code and
        // does not download. With permission it asks the presenter to download with sdAccess true,
        // and the result reaches onDownloadInvoice.
        this.invoice = invoice;
        if (activity != null) {
            if (!PermissionManager.isSDPermissionGranted(activity)) {
                PermissionManager.askForSDPermissionWithExplanation(activity, GlobalConstants.SD_INVOICE_PERMISSION);
            } else {
                presenter.downloadInvoiceData(invoice, true);
            }
        }
    }

    @Override
    public void onSharedInvoice(InvoiceBo invoice) {
        if (context != null) {
            // Shares only the invoice's charge value through SharedManager, not the file.
            SharedManager.shareInvoice(context, invoice.getCharge());
        }
    }


    // ==================================================================================
    // SUBSCRIPTION CHANGES LISTENER
    // ==================================================================================
    @Override
    public void updateSubscription(SubscriptionBo subscription) {
        // The reload rebuilds the rows and the banner through onInvoiceListLoaded. The presenter
        // also keeps this subscription for retries, banner taps and the pending-invoice screen.
        presenter.loadInvoices(subscription);
    }


    // ==================================================================================
    // AUXILIARY METHODS
    // ==================================================================================
    private void initializeGrapth (List<InvoiceBo> invoiceList) {
        // The chart area is made visible even for an empty list; in that case only the axis unit
        // texts are hidden.
        chartLayout.setVisibility(View.VISIBLE);

        // Hide units texts if invoice list is empty
        if (invoiceList.isEmpty()) {
            xAxisTextView.setVisibility(View.INVISIBLE);
            yAxisTextView.setVisibility(View.INVISIBLE);
        }

        // Initialize graph having reverse invoice list to show the first invoices first
        List<InvoiceBo> reversedInvoiceList = new ArrayList<>(invoiceList.size());
        // A reversed copy is built so the caller's list keeps its order for the rows. For example,
        // invoices A, B, C are charted as C, B, A.
        reversedInvoiceList.addAll(invoiceList);
        Collections.reverse(reversedInvoiceList);
        barChart.addInvoiceList(reversedInvoiceList);
    }

    private void inicializeInvoiceList (List<InvoiceBo> invoiceList) {
        // Old rows are removed first so a reload does not duplicate them. With an empty list or a
        // null context nothing is added, and the section's visibility is left as it was.
        invoiceLayout.removeAllViews();

        if (context != null && !invoiceList.isEmpty()) {

            invoiceListLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < invoiceList.size(); i++) {
                InvoiceBo invoiceData = invoiceList.get(i);
                InvoiceRow invoice = new InvoiceRow(context);

                invoice.setInvoiceRowListener(this);
                invoice.setInvoiceData(invoiceData);

                // Background depending on the position
                int bgColor = (i%2 == 1) ? R.color.login_gray_bg : R.color.white;
                // Backgrounds alternate by index: 0 is white, 1 is gray, 2 is white, and so on.
                invoice.setBackgroundColor(ContextCompat.getColor(context, bgColor));

                // The layout was emptied before the loop, so index i always equals the current
                // child count and rows are appended in list order.
                invoiceLayout.addView(invoice, i);
            }
        }
    }

    /**
     * Builds the title from the same plural resource and arguments as the banner text, and picks
     * the description by count. It reads context without a check, which holds here because
     * checkPendingInvoices only calls it when context is non-null.
     */
    private void showPendingInvoiceDialog(int totalPendingInvoices, float totalPendingCharge) {

        // Create Dialog
        String title = context.getResources().getQuantityString(R.plurals.invoice_dialog_title,
                totalPendingInvoices, totalPendingInvoices,
                StringUtils.currencyFormat(totalPendingCharge) + context.getString(R.string.currency));

        String txtDesc = context.getResources().getQuantityString(R.plurals.invoices_dialog_desc,
                totalPendingInvoices);
        // The arguments are, in order: title, description, null, cancel label, accept label
        // containing the formatted total, and the warning icon.
        MelbeliaDialog dialog = MelbeliaDialog.customDialog(title,
                txtDesc, null,
                getString(R.string.invoices_dialog_bt_cancel),
                getString(R.string.invoices_dialog_bt_ok, StringUtils.currencyFormat(totalPendingCharge)), R.drawable.ic_warning);
        // Accept takes the same presenter path as tapping the pending banner; cancel does nothing
        // here.
        dialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {
            @Override
            public void onAcceptButtonClick() {
                presenter.clickPendingInvoice();
            }

            @Override
            public void onCancelButtonClick() {
            }
        });
        dialog.show(this);

    }


    // ==================================================================================
    // GETTERS
    // ==================================================================================

    public InvoiceListPresenter getPresenter() {
        return presenter;
    }

    /**
     * Returns the invoice from the last onClickInvoice call, or null if no row has been clicked
     * yet.
     */
    public InvoiceBo getInvoice() {
        return invoice;
    }
}
