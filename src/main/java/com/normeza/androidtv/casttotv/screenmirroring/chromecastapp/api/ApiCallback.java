/*
 * Adapts an RxJava Subscriber into three callbacks: each emitted item goes to onSuccess,
 * completion goes to onFinish, and errors become message strings for onFailure. For an HTTP error
 * it parses the error body as JSON into ErrorModel and reports that error text, then may also
 * report a status-based message. After a handled error onFinish runs as well, so subclasses
 * usually see onFinish after both success and failure.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.api;

import android.util.Log;

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.ErrorModel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiCallback<Model> extends Subscriber<Model> {

    @Override
    public void onError(Throwable e)
    {
        try {
            e.printStackTrace();
            if (e instanceof HttpException) {

                HttpException he = (HttpException) e;
                int code = he.code();
                String error = he.getMessage();

                Log.d("code=",String.valueOf(code));

                // Status 504, and 502 or 404, replace the exception message with fixed text; other
                // codes keep he.getMessage() as the status text.
                if(code==504){
                    error="504";
                }
                if(code==502||code==404){
                    error="502，404";
                }

                ResponseBody responseBody = he.response().errorBody();

                TypeAdapter<ErrorModel> adapter = new Gson().getAdapter(ErrorModel.class);

                ErrorModel errorModel;

                try {
                    errorModel = adapter.fromJson(responseBody.string());

                    onFailure(errorModel.getError());

                    // The body's error is reported first, and the status text follows only when it
                    // lacks "400". For example, a 400 response reports just the body's error,
                    // while a 504 reports the body's error and then "504".
                    if(!error.contains("400")) {

                        onFailure(error);
                    }

                } catch (IOException ex) {
                    ex.printStackTrace();
                    onFailure(error);
                }

            } else {
                onFailure(e.getMessage());
            }
            // An IOException while reading the body gives only the status text, and onFinish still
            // runs. Any other exception skips onFinish and goes to onFailure.
            onFinish();
        } catch (Exception ex) {
            onFailure(ex.getMessage());
        }
    }

    @Override
    public void onNext(Model model)
    {
        onSuccess(model);
    }

    @Override
    public void onCompleted()
    {
        onFinish();
    }

    public abstract void onSuccess(Model model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

}
