/*
 * A stateless singleton Func1 for use in map(). It casts its input to a Retrofit Response, so any
 * other type throws ClassCastException, while null passes through.
 */
package fr.valtavik.casinodrive.data.orders.repositories;

import retrofit2.Response;

import rx.functions.Func1;

/** Prints the response and passes it on unchanged. */
public final class LogResponseFunction implements Func1 {
    public static final LogResponseFunction INSTANCE = new LogResponseFunction();

    private LogResponseFunction() {
    }

    @Override
    public final Object call(Object response) {
        Response res = (Response) response;
        System.out.println(res);
        return res;
    }
}
