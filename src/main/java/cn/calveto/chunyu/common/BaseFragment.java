/*
 * Gives fragments no-op refresh and key hooks; onKeyDown returns false to mean the key was not
 * handled.
 */
package cn.calveto.chunyu.common;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public void onRefresh(){

    }

    public  boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

}
