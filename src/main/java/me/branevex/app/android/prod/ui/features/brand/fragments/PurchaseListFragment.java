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

/**
 * Lists purchases for one brand card, with pull to refresh and separate empty and error rows.
 */
public class PurchaseListFragment extends Fragment implements PurchasesContract.View2 {

    @BindView(R.id.purchase_list_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.purchase_list_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    private PurchasesContract.Presenter presenter;
    private BrandCardEntity brandCard;
    private boolean visibleToUser;

    /**
     * The card is stored as a Serializable argument and is needed both for its id and when opening
     * purchase details.
     */
    public static PurchaseListFragment newInstance(BrandCardEntity subscription) {
        PurchaseListFragment fragment = new PurchaseListFragment();

        Bundle args = new Bundle();
        args.putSerializable("BRAND_SUBSCRIPTION_EXTRA", subscription);
        fragment.g(args);
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        brandCard = (BrandCardEntity) h().getSerializable("BRAND_SUBSCRIPTION_EXTRA");
        // The card must be present in the arguments; a null card would fail here on getId().
        new PurchaseListPresenterImpl(this, (BaseAppActivity) j(), new PurchaseService(), brandCard.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_purchase_list, container, false);
        ButterKnife.bind(this, view);
        // Pull to refresh always reloads from the service through the presenter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        return view;
    }

    @Override
    public void d() {
        super.d();

        // Load only when visible; f() covers a page that becomes visible after it has resumed.
        if (visibleToUser) {
            presenter.start();
        }
    }

    @Override
    public void f(boolean visible) {
        super.f(visible);

        this.visibleToUser = visible;

        // f() may run before a() creates the presenter, hence the null check.
        if (visible && presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((PurchasesContract.Presenter) presenter);
    }

    @Override
    public void showLoading(boolean show) {
        if (n()) {
            swipeRefreshLayout.setRefreshing(show);
        }
    }

    @Override
    public void showPurchaseList(List<Purchase> purchases) {
        if (n()) {
            PurchasesAdapter purchasesAdapter = new PurchasesAdapter(purchases, presenter, i());
            recyclerView.setAdapter(purchasesAdapter);
        }
    }

    @Override
    public void showEmptyList() {
        if (n()) {
            LayoutAdapter layoutAdapter = new LayoutAdapter(R.layout.row_purchase_empty, LayoutInflater.from(i()));
            recyclerView.setAdapter(layoutAdapter);
        }
    }

    @Override
    public void showError() {
        if (n()) {
            LayoutAdapter errorAdapter = new LayoutAdapter(R.layout.row_brand_items_error, LayoutInflater.from(j()));
            recyclerView.setAdapter(errorAdapter);
        }
    }

    @Override
    public void navigateToPurchaseDetails(Purchase purchase) {
        if (n()) {
            PurchaseActivity.start(purchase, brandCard, i());
        }
    }

    public void bindPresenter(PurchasesContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
