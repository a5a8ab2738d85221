/*
 * Adapts Retrofit callbacks to several consumers chosen by kind. Kind 0 finishes the activity load
 * started by ActivityCallback: it attaches the streams to the Activity, caches the result as JSON
 * and asks the design screen to draw it, hiding the loading indicator on every path. Kinds 1 and 2
 * turn the call into a CompletableFuture result, and every other kind forwards the outcome to
 * another Callback on an Executor.
 */
package app.ui.handlers;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Callback;

import android.view.View;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.model.Fault;
import com.aldafen.stralizer.model.Streams;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

/**
 * Response listener whose behaviour depends on kind. For 0, target must be an ActivityCallback
 * hosted by a Designit, and value is the Activity being loaded. For 1 and 2, value is the future
 * to complete. Any other kind hands the outcome, with value as a listener, to target, an
 * Executor.
 */
public final class StreamsCallback implements Callback
{
    public final Object target;
    public final int kind;
    public final Object value;

    public StreamsCallback(Object target, int kind, Object value)
    {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        switch(kind)
        {
            case 0: // ActivityCallback
                try
                {
                    // The error body is parsed as a Fault whose message replaces the default text;
                    // a body Gson cannot turn into a Fault throws into the catch, which shows the
                    // default text.
                    if(!response.isSuccessful())
                    {
                        String msg = ((Designit) ((ActivityCallback) target).host).getString(R.string.cant_read_streams);
                        ResponseBody body = response.errorBody();
                        if(body != null)
                        {
                            Gson gson = new Gson();
                            Fault fault = gson.fromJson(
                                    body.string(), Fault.class
                            );
                            msg = fault.getMessage();
                        }
                        ((Designit) ((ActivityCallback) target).host).showToast(msg);
                        ((Designit) ((ActivityCallback) target).host).binding.loading.setVisibility(View.GONE);
                        // Every outcome of this case ends in a break, inside the try or in the
                        // catch, so control never falls through into case 1.
                        break;
                    }
                    Streams streams = (Streams) response.body();
                    if(streams == null)
                    {
                        ((Designit) ((ActivityCallback) target).host).showToast(((Designit) ((ActivityCallback) target).host).getString(R.string.cant_read_streams));
                        ((Designit) ((ActivityCallback) target).host).binding.loading.setVisibility(View.GONE);
                        break;
                    }
                    ((Activity) value).setStreams(streams);
                    // The cached JSON is built after setStreams, so it holds the activity together
                    // with its streams.
                    Activity.setActivityCache(new Gson().toJson(
                            value
                    ));
                    ((Designit) ((ActivityCallback) target).host).binding.loading.setVisibility(View.GONE);
                    ((Designit) ((ActivityCallback) target).host).loadDesign((Activity) value, ((Designit) ((ActivityCallback) target).host).selectedDesign);
                    break;
                }catch(Exception ex)
                {
                    ((Designit) ((ActivityCallback) target).host).showToast(((Designit) ((ActivityCallback) target).host).getString(R.string.cant_read_streams));
                    ((Designit) ((ActivityCallback) target).host).binding.loading.setVisibility(View.GONE);
                    break;
                }
            case 1:
                // Completes with the converted body only for 2xx codes; otherwise the future fails
                // with an HttpException that keeps the response.
                if(response.isSuccessful())
                {
                    ((CompletableFuture) value).complete(response.body());
                } else
                {
                    ((CompletableFuture) value).completeExceptionally(new HttpException(response));
                }
                break;
            case 2:
                ((CompletableFuture) value).complete(response);
                break;
            // Cancellation is checked again on the executor, so a call canceled after its response
            // arrived reaches the listener as a failure with an IOException reading Canceled.
            default:
                ((Executor) target).execute(
                        () -> { if(call.isCanceled()) ((Callback) value).onFailure(call, new IOException("Canceled")); else ((Callback) value).onResponse(call, response); });
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error)
    {
        switch(kind)
        {
            case 0:
                ((Designit) ((ActivityCallback) target).host).showToast(((Designit) ((ActivityCallback) target).host).getString(R.string.cant_read_streams));
                ((Designit) ((ActivityCallback) target).host).binding.loading.setVisibility(View.GONE);
                break;
            case 1:
                ((CompletableFuture) value).completeExceptionally(error);
                break;
            case 2:
                ((CompletableFuture) value).completeExceptionally(error);
                break;
            // Failures are forwarded unchanged on the executor, with no cancellation check.
            default:
                ((Executor) target).execute(() -> ((Callback) value).onFailure(call,
                        error
                ));
        }
    }
}
