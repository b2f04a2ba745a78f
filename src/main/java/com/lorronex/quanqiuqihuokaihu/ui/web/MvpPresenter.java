/*
 * Fetches a remote config text and hands it to a web MvpView through showData. requestUrl tries
 * the primary address. On failure or error it switches to the backup through requestAgainUrl, and
 * a backup failure goes back to requestUrl, so the two alternate until one succeeds or the view is
 * detached. Each attempt checks isViewAttached before starting, and each success checks it again
 * before calling showData, so detachView stops both the retries and the delivery.
 */
package com.lorronex.quanqiuqihuokaihu.ui.web;

import android.util.Log;

public class MvpPresenter {
    /**
     * Null means detached. attachView and detachView swap it, and every callback reads it when it
     * fires rather than capturing it earlier.
     */
    private MvpView mView;

    public MvpPresenter(MvpView mView) {
        this.mView = mView;
    }

    public void attachView(MvpView mvpView) {
        this.mView = mvpView;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached(){
        return mView!=null;
    }

    public void requestUrl(){
        if (isViewAttached()){
            Log.e("web-------->","requestUrl --->");
            MvpModel.getUrl("http://primary.example/app/config.txt", new MvpCallback() {
                @Override
                public void onStart(String result) {
                    Log.e("web-------->","requestUrl onStart --- =>"+result);
                    if (isViewAttached()){

                    }
                }

                @Override
                public void onSuccess(String result) {
                    Log.e("web-------->","requestUrl onSuccess --- =>"+result);
                    if (isViewAttached()){
                        mView.showData(result);
                    }
                }

                @Override
                public void onFailure(String result) {
                    Log.e("web-------->","requestUrl onFailure --- =>"+result);
                    // There is no attachment check here; requestAgainUrl performs it before
                    // starting the backup request.
                    requestAgainUrl();
                }

                @Override
                public void onError(String result) {
                    Log.e("web-------->","requestUrl onError --- =>"+result);
                    requestAgainUrl();
                }
            });
        }
    }

    private void requestAgainUrl(){
        if (isViewAttached()){
            MvpModel.getUrl("http://backup.example/app/config.txt", new MvpCallback() {
                @Override
                public void onStart(String result) {
                    Log.e("web-------->","requestAgainUrl onStart --- =>"+result);
                }

                @Override
                public void onSuccess(String result) {
                    Log.e("web-------->","requestAgainUrl onSuccess --->"+result);
                    if (isViewAttached()){
                        mView.showData(result);
                    }

                }

                @Override
                public void onFailure(String result) {
                    Log.e("web-------->","requestAgainUrl onFailure --->"+result);
                    // Hands control back to the primary address, which keeps the alternation going
                    // while the view stays attached.
                    requestUrl();
                }

                @Override
                public void onError(String result) {
                    Log.e("web-------->","requestAgainUrl onError --->"+result);
                    requestUrl();
                }
            });
        }
    }
}
