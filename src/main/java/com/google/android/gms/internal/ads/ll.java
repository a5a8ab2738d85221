/*
 * Receives numbered transaction calls through v3, reads each call's arguments from the data Parcel
 * and turns them into task objects submitted to the client held in the ServiceHolder's target.
 * Fire-and-forget codes break out of the switch and write an empty success reply. Query codes wait
 * on a BlockingResult and write its value, or a fallback, into the reply. The read-only codes 10,
 * 11, 12, 16 and 17 go through b, f, w3, g and h, which differ only in the ReadTask selector and
 * the limit passed to the result getter.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class ll extends ka implements xv {
    /**
     * Its target field is cast to y3.s_2 afresh in every case and helper, so each call uses
     * whatever target holds at that moment.
     */
    public final service.ServiceHolder m;

    public ll(service.ServiceHolder delegate) {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
        this.m = delegate;
    }

    @Override
    public final boolean v3(int code, Parcel data, Parcel reply) {
        Activity activity = null;
        Object unwrapped = null;
        boolean handled = true;
        service.ServiceHolder holder = this.m;
        String result;
        switch (code) {
            case 1: {
                // Every case reads its arguments in the order the sender wrote them and calls
                // la.b(data) before submitting, so this read order must stay matched to the
                // sender.
                Bundle argsBundle = (Bundle) la.a(data, Bundle.CREATOR);
                la.b(data);
                y3.s_2 client = (y3.s_2) holder.target;
                // getClass() throws NullPointerException here if target is null, before any task
                // is built or queued.
                client.getClass();
                measurement.BlockingResult blockingResult = new measurement.BlockingResult();
                client.submit(new measurement.QueryTask(client, argsBundle, blockingResult, 1));
                // Does not wait for the task; control goes to the shared success reply after the
                // switch.
                break;
            }
            case 2: {
                Bundle argsBundle = (Bundle) la.a(data, Bundle.CREATOR);
                la.b(data);
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                measurement.BlockingResult blockingResult = new measurement.BlockingResult();
                client.submit(new measurement.QueryTask(client, argsBundle, blockingResult, 1));
                // Same QueryTask as case 1, but this case waits on the result with a 5000 limit
                // and writes the returned bundle into the reply through la.d.
                Bundle responseBundle = blockingResult.getBundle(5000L);
                reply.writeNoException();
                la.d(reply, responseBundle);
                return handled;
            }
            case 3: {
                String first = data.readString();
                String second = data.readString();
                Bundle params = (Bundle) la.a(data, Bundle.CREATOR);
                la.b(data);
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                client.submit(new measurement.PostTask(client, first, second, params));
                break;
            }
            case 4: {
                String first = data.readString();
                String second = data.readString();
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                la.b(data);
                // unwrapped is still null at this point, so a null binder sends a null value to
                // the PropertyTask.
                Object value = wrapper != null ? ObjectWrapper.unwrap(wrapper) : unwrapped;
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                client.submit(new measurement.PropertyTask(client, first, second, value));
                break;
            }
            case 5: {
                String first = data.readString();
                String second = data.readString();
                ClassLoader classLoader = la.a;
                // Any nonzero int is read as true and zero as false.
                boolean flag = data.readInt() != 0;
                la.b(data);
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                measurement.BlockingResult blockingResult = new measurement.BlockingResult();
                client.submit(new measurement.PropertyTask(client, first, second, flag, blockingResult));
                BaseBundle bundle = blockingResult.getBundle(5000L);
                Map resultMap;
                // A null or empty bundle yields an empty map. Example: {a=1.5, b=2L, c="x",
                // d=true} gives {a=1.5, b=2, c="x"}, with the Boolean dropped.
                if (bundle != null && bundle.size() != 0) {
                    HashMap filtered = new HashMap<>(bundle.size());
                    resultMap = filtered;
                    // Only Double, Long and String values are passed on
                    for (String key : bundle.keySet()) {
                        Object value = bundle.get(key);
                        if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                            continue;
                        }
                        filtered.put(key, value);
                    }
                } else {
                    resultMap = Collections.emptyMap();
                }
                reply.writeNoException();
                reply.writeMap(resultMap);
                return handled;
            }
            case 6: {
                String name = data.readString();
                la.b(data);
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                measurement.BlockingResult blockingResult = new measurement.BlockingResult();
                client.submit(new measurement.QueryTask(client, name, blockingResult, 2));
                // This case uses a 10000 limit, twice that of the other waiting cases. When
                // getValue returns null, the reply carries 25 instead.
                Integer value = (Integer) measurement.BlockingResult.getValue(blockingResult.getBundle(10000L), Integer.class);
                int intResult = value == null ? 25 : value.intValue();
                reply.writeNoException();
                reply.writeInt(intResult);
                return handled;
            }
            case 7: {
                Bundle argsBundle = (Bundle) la.a(data, Bundle.CREATOR);
                la.b(data);
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                client.submit(new measurement.ActivityTask(client, argsBundle, 0));
                break;
            }
            case 8: {
                String first = data.readString();
                String second = data.readString();
                Bundle params = (Bundle) la.a(data, Bundle.CREATOR);
                la.b(data);
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                client.submit(new measurement.DispatchTask(client, first, second, params, 0));
                break;
            }
            case 9: {
                String first = data.readString();
                String second = data.readString();
                la.b(data);
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                measurement.BlockingResult blockingResult = new measurement.BlockingResult();
                client.submit(new measurement.DispatchTask(client, first, second, blockingResult, 1));
                List list = (List) measurement.BlockingResult.getValue(blockingResult.getBundle(5000L), List.class);
                // A null list is replaced by an empty one, so writeList always receives a list.
                List messageList = list == null ? Collections.emptyList() : list;
                reply.writeNoException();
                reply.writeList(messageList);
                return handled;
            }
            // Codes 10, 11, 16 and 17 write the String returned by b, f, g and h respectively.
            // Code 12 writes the long from w3.
            case 10:
                result = b();
                reply.writeNoException();
                reply.writeString(result);
                return handled;
            case 11:
                result = f();
                reply.writeNoException();
                reply.writeString(result);
                return handled;
            case 12: {
                long longResult = w3();
                reply.writeNoException();
                reply.writeLong(longResult);
                return handled;
            }
            case 13: {
                String name = data.readString();
                la.b(data);
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                client.submit(new measurement.NameTask(client, name, 0));
                break;
            }
            case 14: {
                String name = data.readString();
                la.b(data);
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                client.submit(new measurement.NameTask(client, name, 1));
                break;
            }
            case 15: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String first = data.readString();
                String second = data.readString();
                la.b(data);
                if (wrapper != null) {
                    // activity stays null when no binder was sent, so DispatchTask then receives a
                    // null Activity. The cast throws ClassCastException if the unwrapped object is
                    // not an Activity.
                    activity = (Activity) ObjectWrapper.unwrap(wrapper);
                    unwrapped = activity;
                }
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                client.submit(new measurement.DispatchTask(client, activity, first, second));
                break;
            }
            case 16:
                result = g();
                reply.writeNoException();
                reply.writeString(result);
                return handled;
            case 17:
                result = h();
                reply.writeNoException();
                reply.writeString(result);
                return handled;
            case 18:
                // Reads the client's name field directly on the calling thread, with no task and
                // no wait.
                result = ((y3.s_2) holder.target).name;
                reply.writeNoException();
                reply.writeString(result);
                return handled;
            case 19: {
                Bundle argsBundle = (Bundle) la.a(data, Bundle.CREATOR);
                la.b(data);
                y3.s_2 client = (y3.s_2) holder.target;
                client.getClass();
                client.submit(new measurement.ActivityTask(client, argsBundle, 1));
                break;
            }
            default:
                return false;
        }
        // Shared tail for the fire-and-forget cases: an empty success reply.
        reply.writeNoException();
        return handled;
    }

    /**
     * Each read helper submits a ReadTask with its own selector and returns the string from the
     * result. b uses selector 1 with the shortest limit, 50; f, g and h use selectors 0, 3 and 4
     * with a limit of 500.
     */
    public final String b() {
        y3.s_2 client = (y3.s_2) this.m.target;
        client.getClass();
        measurement.BlockingResult blockingResult = new measurement.BlockingResult();
        client.submit(new measurement.ReadTask(client, blockingResult, 1));
        return blockingResult.getString(50L);
    }

    public final String f() {
        y3.s_2 client = (y3.s_2) this.m.target;
        client.getClass();
        measurement.BlockingResult blockingResult = new measurement.BlockingResult();
        client.submit(new measurement.ReadTask(client, blockingResult, 0));
        return blockingResult.getString(500L);
    }

    public final String g() {
        y3.s_2 client = (y3.s_2) this.m.target;
        client.getClass();
        measurement.BlockingResult blockingResult = new measurement.BlockingResult();
        client.submit(new measurement.ReadTask(client, blockingResult, 3));
        return blockingResult.getString(500L);
    }

    public final String h() {
        y3.s_2 client = (y3.s_2) this.m.target;
        client.getClass();
        measurement.BlockingResult blockingResult = new measurement.BlockingResult();
        client.submit(new measurement.ReadTask(client, blockingResult, 4));
        return blockingResult.getString(500L);
    }

    /**
     * Returns the Long produced by ReadTask selector 2, or a generated value when getValue yields
     * null.
     */
    public final long w3() {
        y3.s_2 client = (y3.s_2) this.m.target;
        client.getClass();
        measurement.BlockingResult blockingResult = new measurement.BlockingResult();
        client.submit(new measurement.ReadTask(client, blockingResult, 2));
        Long value = (Long) measurement.BlockingResult.getValue(blockingResult.getBundle(500L), Long.class);
        long id;
        if (value == null) {
            // No stored value: derive one from the clock and a running counter
            long nanoTime = System.nanoTime();
            // Throws NullPointerException if clock is null; the value itself comes from
            // System.nanoTime and System.currentTimeMillis.
            client.clock.getClass();
            long seed = nanoTime ^ System.currentTimeMillis();
            // The counter is incremented before it is added and persists on the client, so the
            // first fallback adds 1 to the random value and later ones add 2, 3 and so on. The sum
            // wraps silently on long overflow.
            id = new Random(seed).nextLong() + ++client.counter;
        } else {
            id = value;
        }
        return id;
    }
}
