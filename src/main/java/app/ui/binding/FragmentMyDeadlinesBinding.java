package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import melbelia.R;
import melbelia.presentation.common.views.cards.AppRedirectionView;

/**
 * Binding of layout fragment_my_deadlines: the info cards, the empty state, the plans list and the
 * two redirection links.
 */
public abstract class FragmentMyDeadlinesBinding extends ViewDataBinding {

    public final Button actionButton;
    public final AppRedirectionView appRedirectionViewMyDeadlinesConditions;
    public final AppRedirectionView appRedirectionViewMyDeadlinesFaq;
    public final ConstraintLayout constraintNoDeadlinesMiddle;
    public final ConstraintLayout constraintNoDeadlinesTop;
    public final ConstraintLayout ctDeadlinesProducts;
    public final RecyclerView firstList;
    public final RecyclerView recyclerMyDeadlinesInfo;

    public FragmentMyDeadlinesBinding(Object bindingComponent, View root, int localFieldCount,
            Button actionButton, AppRedirectionView appRedirectionViewMyDeadlinesConditions,
            AppRedirectionView appRedirectionViewMyDeadlinesFaq, ConstraintLayout constraintNoDeadlinesMiddle,
            ConstraintLayout constraintNoDeadlinesTop, ConstraintLayout ctDeadlinesProducts,
            RecyclerView firstList, RecyclerView recyclerMyDeadlinesInfo) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.appRedirectionViewMyDeadlinesConditions = appRedirectionViewMyDeadlinesConditions;
        this.appRedirectionViewMyDeadlinesFaq = appRedirectionViewMyDeadlinesFaq;
        this.constraintNoDeadlinesMiddle = constraintNoDeadlinesMiddle;
        this.constraintNoDeadlinesTop = constraintNoDeadlinesTop;
        this.ctDeadlinesProducts = ctDeadlinesProducts;
        this.firstList = firstList;
        this.recyclerMyDeadlinesInfo = recyclerMyDeadlinesInfo;
    }

    public static FragmentMyDeadlinesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentMyDeadlinesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_deadlines, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyDeadlinesBinding bind(View view) {
        return (FragmentMyDeadlinesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_deadlines);
    }
}
