/*
 * Parses each JSON string response into a ModelBean2 holding a single object of the subclass's
 * type argument, using the Gson from RequestUtils. Code 200 goes to onSuccess and any other code
 * goes to onError with the parsed bean. A null parse result or an exception goes to
 * onCallBackError. T is captured from the generic superclass when the instance is created, so the
 * class is used through a subclass that names T.
 */
package com.elnonor.auction.network.callback;

import com.elnonor.auction.network.RequestUtils;
import com.elnonor.auction.network.bean.ModelBean2;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ObjectCallBack<T> implements Observer<String> {

    // T as the subclass gives it, e.g. NewsBean for new ObjectCallBack<NewsBean>() {...};
    // a TypeToken of T alone would lose it
    private final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    private ModelBean2<T> fromJsonObject(String json) {
        // Builds the type at runtime; for T as NewsBean it is ModelBean2<NewsBean>.
        return RequestUtils.getGson().fromJson(json, TypeToken.getParameterized(ModelBean2.class, type).getType());
    }

    private ModelBean2<List<T>> fromJsonArray(String json) {
        // onNext does not use this list parser.
        return RequestUtils.getGson()
                .fromJson(json, TypeToken.getParameterized(ModelBean2.class, TypeToken.getParameterized(List.class, type).getType()).getType());
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String string) {
        try {
            ModelBean2<T> modelBean2 = fromJsonObject(string);
            // Gson yields null for empty input, which is reported as -400.
            if (modelBean2 == null) {
                onCallBackError(new Throwable("-400", new Throwable("返回数据为空")));
            } else {
                if (modelBean2.getCode() == 200) {
                    onSuccess(modelBean2);
                } else {
                    onError(modelBean2);
                }
            }
        } catch (Exception e) {
            // A response whose data is a JSON array, or any other mismatch with T, fails here and
            // becomes a -500 Throwable whose cause holds the exception message.
            onCallBackError(new Throwable("-500", new Throwable(e.getMessage())));
        }
    }

    @Override
    public void onError(Throwable e) {
        // A null error, or one with a null or empty message, is replaced by a Throwable with a
        // fixed message, so onCallBackError always receives non-empty text.
        if (e != null && e.getMessage() != null && !e.getMessage().equals("")) {
            onCallBackError(e);
        } else {
            onCallBackError(new Throwable("2018"));
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(ModelBean2<T> modelBean2);


    protected abstract void onError(ModelBean2<T> modelBean2);

    protected abstract void onCallBackError(Throwable e);

    public static void main(String[] args) {
    }
}
