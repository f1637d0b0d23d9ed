/*
 * Base view model with a loading flag and an error message as LiveData, for subclasses to post and
 * views to observe.
 */
package cn.calveto.chunyu.common;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<Boolean>();
    public MutableLiveData<String> error = new MutableLiveData<String>();
}
