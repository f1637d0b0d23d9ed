/*
 * Base Observer for the network calls: subclasses write onNext and onCompleted, and any error also
 * runs their onCompleted.
 */
package cn.calveto.chunyu.http;

import rx.Observer;

public abstract class RXCallBack<T> implements Observer<T> {

    //出错时同样按结束处理
    @Override
    public void onError(Throwable e) {
        onCompleted();
    }

}
