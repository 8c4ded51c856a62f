package com.syvazo.mvp.presenter;

import com.syvazo.mvp.contract.RequestView;
import com.syvazo.net.callback.RequestCallback;
import com.syvazo.net.result.Result2;
import com.syvazo.net.wrapper.ActionHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the presenters: starts requests for a view, keeps them so they can be cancelled,
 * and passes their outcome to the view while it is bound.
 */
abstract class RequestPresenter implements RequestCallback {

    private RequestView view;

    private final List<ActionHandler> requests = new ArrayList<>();

    RequestPresenter(RequestView view) {
        this.view = view;
    }

    void start(ActionHandler request) {
        requests.add(request);
        if (view != null) {
            view.showProgress();
        }
        request.Action();
    }

    public void toCacelAllRequset() {
        for (ActionHandler request : requests) {
            request.Cancel();
        }
        requests.clear();
    }

    /**
     * Detaches the view; outcomes that arrive later are dropped.
     */
    public void unBind() {
        view = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object data) {
        if (view != null) {
            view.hideProgress();
            view.onRequestSuccess(data);
        }
    }

    @Override
    public void onFailed(Result2 result) {
        if (view != null) {
            view.hideProgress();
            view.showError(result);
        }
    }

    @Override
    public void onCancel() {
        if (view != null) {
            view.hideProgress();
        }
    }
}
