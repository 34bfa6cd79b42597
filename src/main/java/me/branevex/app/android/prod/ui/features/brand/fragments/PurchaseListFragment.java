/*
 * Shows the purchases made for one brand card as a pull-to-refresh list and acts as the view for a
 * purchases presenter. onCreate() reads the card from the arguments and builds the presenter,
 * which registers itself through setPresenter(). Loading starts once the page is both resumed and
 * visible, and a swipe calls refresh(). The presenter then swaps the RecyclerView's adapter
 * between the purchase list, an empty row and an error row. It also toggles the refresh spinner
 * and asks for navigation to a purchase's details, which carries the same card.
 */
package me.branevex.app.android.prod.ui.features.brand.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.purchase.Purchase;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.PurchaseService;
import me.branevex.app.android.prod.ui.contract.PurchasesContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.format.LayoutAdapter;
import me.branevex.app.android.prod.ui.features.brand.PurchaseActivity;
import me.branevex.app.android.prod.ui.features.brand.adapter.purchase.PurchasesAdapter;

public class PurchaseListFragment extends Fragment implements PurchasesContract.View {

    @BindView(R.id.purchase_list_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.purchase_list_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    private PurchasesContract.Presenter presenter;
    /**
     * Kept after onCreate() so that navigation to purchase details can pass the card along with
     * the purchase.
     */
    private BrandCardEntity brandCard;
    private boolean visibleToUser;

    public static PurchaseListFragment newInstance(BrandCardEntity subscription) {
        PurchaseListFragment fragment = new PurchaseListFragment();

        Bundle args = new Bundle();
        // The card must be Serializable to travel in the arguments bundle. It is read back and
        // cast in onCreate().
        args.putSerializable("BRAND_SUBSCRIPTION_EXTRA", subscription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brandCard = (BrandCardEntity) getArguments().getSerializable("BRAND_SUBSCRIPTION_EXTRA");
        // The host activity must be a BaseAppActivity or this cast throws. Only the card's id goes
        // to the presenter, which stores itself here through its own setPresenter() call.
        new PurchaseListPresenterImpl(this, (BaseAppActivity) getActivity(), new PurchaseService(), brandCard.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_purchase_list, container, false);
        ButterKnife.bind(this, view);
        // A swipe runs a full reload through the presenter, which turns the spinner off again on
        // both success and failure.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Load only when visible; setUserVisibleHint() covers a page that becomes visible after it has resumed.
        if (visibleToUser) {
            presenter.start();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        this.visibleToUser = visible;

        // setUserVisibleHint() may run before onCreate() creates the presenter, hence the null check.
        if (visible && presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void setPresenter(PurchasesContract.Presenter presenter) {
        bindPresenter((PurchasesContract.Presenter) presenter);
    }

    @Override
    public void showLoading(boolean show) {
        if (isAdded()) {
            // Both the first load and swipe refreshes use the SwipeRefreshLayout spinner as the
            // loading indicator.
            swipeRefreshLayout.setRefreshing(show);
        }
    }

    @Override
    public void showPurchaseList(List<Purchase> purchases) {
        if (isAdded()) {
            PurchasesAdapter purchasesAdapter = new PurchasesAdapter(purchases, presenter, getContext());
            // A new adapter replaces the old one on every successful load, so the list shows
            // exactly the latest result.
            recyclerView.setAdapter(purchasesAdapter);
        }
    }

    @Override
    public void showEmptyList() {
        if (isAdded()) {
            LayoutAdapter layoutAdapter = new LayoutAdapter(R.layout.row_purchase_empty, LayoutInflater.from(getContext()));
            recyclerView.setAdapter(layoutAdapter);
        }
    }

    @Override
    public void showError() {
        if (isAdded()) {
            LayoutAdapter errorAdapter = new LayoutAdapter(R.layout.row_brand_items_error, LayoutInflater.from(getActivity()));
            recyclerView.setAdapter(errorAdapter);
        }
    }

    @Override
    public void navigateToPurchaseDetails(Purchase purchase) {
        if (isAdded()) {
            PurchaseActivity.start(purchase, brandCard, getContext());
        }
    }

    public void bindPresenter(PurchasesContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
