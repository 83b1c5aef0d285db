/* Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2), not served: checks each permission with
 * ContextCompat, asks for the missing ones through a headless fragment added to the activity, and emits the
 * results in the order asked. Subscribe on the main thread. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** One value: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> results) {
                for (Permission permission : results) {
                    if (!permission.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /** One Permission per name, in the order given. */
    public Observable<Permission> requestEach(final String... permissions) {
        // For an empty permission list this stub completes without emitting, so request emits
        // true, where the library throws IllegalArgumentException.
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String name : permissions) {
                    if (ContextCompat.checkSelfPermission(mActivity, name) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(name);
                    }
                }
                if (missing.isEmpty()) {
                    emit(emitter, permissions, missing, null);
                    return;
                }
                fragment().ask(missing.toArray(new String[0]), new PermissionFragment.Callback() {
                    @Override
                    public void onResult(String[] asked, int[] grantResults) {
                        emit(emitter, permissions, missing, grantResults);
                    }
                });
            }
        });
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions, List<String> missing,
                      int[] grantResults) {
        for (String name : permissions) {
            int i = missing.indexOf(name);
            boolean granted = i < 0 || (grantResults != null && i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, name);
            emitter.onNext(new Permission(name, granted, rationale));
        }
        emitter.onComplete();
    }

    private PermissionFragment fragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that owns the permission request and receives its result. */
    public static class PermissionFragment extends Fragment {
        interface Callback {
            void onResult(String[] permissions, int[] grantResults);
        }

        private final List<Callback> mPending = new ArrayList<>();

        void ask(String[] permissions, Callback callback) {
            mPending.add(callback);
            requestPermissions(permissions, mPending.size());
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode < 1 || requestCode > mPending.size() || mPending.get(requestCode - 1) == null) {
                return;
            }
            Callback callback = mPending.set(requestCode - 1, null);
            callback.onResult(permissions, grantResults);
        }
    }
}
