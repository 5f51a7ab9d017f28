package cn.fenrivo.blood.activity.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of BaseActivity: hands activity results to a registered listener and asks for runtime
 * permissions by group.
 */
public class OnResultActivity extends AppCompatActivity {
    public static final String[] P_LocationGroup = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] P_StrorageGroup = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] P_CameraAndPhoto = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] P_AudioGroup = {Manifest.permission.RECORD_AUDIO};
    public static final String[] P_ContactsGroup = {Manifest.permission.READ_CONTACTS};

    // request code used when the caller gives none; the page handles the answer itself
    private static final int DEFAULT_PERMISSION_CODE = 0x7f00;

    protected Context mContext;
    private IActivityResult activityResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void setActivityResult(IActivityResult activityResult) {
        this.activityResult = activityResult;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResult != null) {
            activityResult.OnActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs callback at once when every permission is granted, else asks for them; the page handles
     * the answer in onRequestPermissionsResult (each caller acts on the grant there).
     */
    public void getPermission(PermissionCallback callback, Integer requestCode, String[] permissions) {
        if (hasPermissions(permissions)) {
            if (callback != null) {
                callback.hasPermission();
            }
            return;
        }
        int code = requestCode == null ? DEFAULT_PERMISSION_CODE : requestCode;
        ActivityCompat.requestPermissions(this, permissions, code);
    }

    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every permission is granted. appOps are the AppOps operation numbers that some
     * older systems check besides the permission (27: recording); from Android 6 the runtime
     * permission answers for them.
     */
    public boolean hastPermission(int[] appOps, String[] permissions) {
        return hasPermissions(permissions);
    }

    /**
     * Asks for the permissions; the answer comes to onRequestPermissionsResult with requestCode.
     */
    public void requestPermissions(int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * True when every result is a grant.
     */
    public boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface IActivityResult {
        void OnActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface PermissionCallback {
        void hasPermission();
    }
}
