package app.ui.handlers;

import api.ApiCall;
import api.ApiException;
import api.ApiResponse;
import api.ExecutorHolder;
import api.ResponseListener;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.model.Fault;
import com.aldafen.stralizer.model.Streams;
import com.google.gson.Gson;

import futures.FutureUtils;

import java.util.concurrent.CompletableFuture;

import http.HttpBody;

/**
 * Response listener whose behaviour depends on kind. For 0, target must be an ActivityCallback
 * hosted by a Designit, and value is the Activity being loaded. For 1 and 2, value is the future
 * to complete. Any other kind hands the outcome, with value as a listener, to the executor of
 * target.
 */
public final class StreamsCallback implements ResponseListener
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
    public final void onResponse(ApiCall call, ApiResponse response)
    {
        switch(kind)
        {
            case 0: // ActivityCallback
                try
                {
                    // On an error response, the Fault message from the error body replaces the
                    // default text when a body is present.
                    if(!response.isSuccessful())
                    {
                        String msg = ((Designit) ((ActivityCallback) target).host).getString(R.string.cant_read_streams);
                        HttpBody body = response.error;
                        if(body != null)
                        {
                            Gson gson = new Gson();
                            Fault fault = gson.b(Fault.class,
                                    body.content()
                            );
                            msg = fault.getMessage();
                        }
                        ((Designit) ((ActivityCallback) target).host).showToast(msg);
                        ((Designit) ((ActivityCallback) target).host).binding.progress.setVisibility(8);
                        break;
                    }
                    Streams streams = (Streams) response.body;
                    if(streams == null)
                    {
                        ((Designit) ((ActivityCallback) target).host).showToast(((Designit) ((ActivityCallback) target).host).getString(R.string.cant_read_streams));
                        ((Designit) ((ActivityCallback) target).host).binding.progress.setVisibility(8);
                        break;
                    }
                    ((Activity) value).setStreams(streams);
                    Activity.setActivityCache(new Gson().g(
                            (Activity) value
                    ));
                    ((Designit) ((ActivityCallback) target).host).binding.progress.setVisibility(8);
                    ((Designit) ((ActivityCallback) target).host).loadDesign((Activity) value, ((Designit) ((ActivityCallback) target).host).selectedDesign);
                    break;
                }catch(Exception ex)
                {
                    ((Designit) ((ActivityCallback) target).host).showToast(((Designit) ((ActivityCallback) target).host).getString(R.string.cant_read_streams));
                    ((Designit) ((ActivityCallback) target).host).binding.progress.setVisibility(8);
                    break;
                }
            case 1:
                if(response.isSuccessful())
                {
                    // Only successful responses count as results. Anything else fails the future
                    // with an ApiException that wraps the response.
                    FutureUtils.complete((CompletableFuture) value, response.body);
                } else
                {
                    FutureUtils.completeWithError((CompletableFuture) value, new ApiException(response));
                }
                break;
            case 2:
                // The whole response is passed through unchecked, so status handling is left to
                // whoever waits on the future.
                FutureUtils.complete((CompletableFuture) value, response);
                break;
            default:
                ((ExecutorHolder) target).executor.execute(
                        new androidx.emoji2.text.o_2(6, this, (ResponseListener) value, response));
        }
    }

    /**
     * Transport failures complete the future exceptionally for kinds 1 and 2. Kind 0 shows the
     * stream read error and hides the progress view.
     */
    @Override
    public final void onFailure(ApiCall call, Throwable error)
    {
        switch(kind)
        {
            case 0:
                ((Designit) ((ActivityCallback) target).host).showToast(((Designit) ((ActivityCallback) target).host).getString(R.string.cant_read_streams));
                ((Designit) ((ActivityCallback) target).host).binding.progress.setVisibility(8);
                break;
            case 1:
                FutureUtils.completeExceptionally((CompletableFuture) value, error);
                break;
            case 2:
                FutureUtils.completeExceptionally((CompletableFuture) value, error);
                break;
            default:
                ((ExecutorHolder) target).executor.execute(new androidx.emoji2.text.o_2(7, this,
                        (ResponseListener) value, error
                ));
        }
    }
}
