/*
 * Adds runtime permission handling to the game activity. initPermissions asks in one batch for
 * whichever of five permissions are not yet granted and records the outcome in permissionsGranted.
 * requestPermission asks for a single permission and reports through onSinglePermissionResult.
 * Both paths go through PermissionHelper, and onRequestPermissionsResult tells them apart by
 * request code, 100 for the batch and 200 for a single permission. onCreate only clears the flag,
 * so initPermissions must be called separately before the flag means anything.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.compat.PermissionHelper;
import app.core.ContextHelper;
import app.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class PermissionActivity extends AppActivity {

     /**
      * False from onCreate until a batch check finishes; true on API 22 and earlier without
      * asking.
      */
     public  boolean permissionsGranted;

    private   List<String> pendingPermissions = new ArrayList<String>();


    private void  requestMissingPermissions(){

        LogUtil.rawDebug("YXRequestActivity  checkAndRequestPermissions");
        // Cleared first so repeated calls do not request the same permission twice.
        pendingPermissions.clear();

        if (ContextHelper.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add("android.permission.READ_PHONE_STATE");
        }
        if (ContextHelper.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add("android.permission.RECORD_AUDIO");
        }

        if (ContextHelper.checkSelfPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");

        }

        if (ContextHelper.checkSelfPermission(this,"android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add("android.permission.CAMERA");
        }

        if (ContextHelper.checkSelfPermission(this,"android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add("android.permission.ACCESS_FINE_LOCATION");
        }

        // With nothing missing, the result is reported synchronously and no dialog is shown.
        if(pendingPermissions.size()==0){

            LogUtil.rawDebug("YXRequestActivity checkAndRequestPermissions    no need RequestPermissions");

            onPermissionsChecked(true);
        }else{

            String[] destArray=new String[pendingPermissions.size()];
            pendingPermissions.toArray(destArray);

            PermissionHelper.requestPermissions(this,    destArray,    100);

        }

    }

    /**
     * Only phone state and storage decide the batch result, so denying audio, camera or location
     * still counts as success.
     */
    private boolean hasCorePermissions(){
        return (ContextHelper.checkSelfPermission(this,"android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED &&
                ContextHelper.checkSelfPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);

    }


    /**
     * Does nothing here; overriding it is the way to react to the single-permission result.
     */
    public void onSinglePermissionResult(boolean isSuccess){

    }

    public boolean hasAudioPermissions(){
        return (ContextHelper.checkSelfPermission(this,"android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED &&
                ContextHelper.checkSelfPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                ContextHelper.checkSelfPermission(this,"android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
        );

    }





    public boolean hasPermission(String perStr){
        return ContextHelper.checkSelfPermission(this,perStr) == PackageManager.PERMISSION_GRANTED ;
    }

    public void onPermissionsChecked(boolean isSuccess){

        LogUtil.rawDebug("YXRequestActivity onRequestPermissionsCall  isSuccess:"+isSuccess);

        this.permissionsGranted=isSuccess;

    }


    public void requestPermission(final String permission){

        // An already granted permission is reported at once, synchronously, without a request.
        if (hasPermission(permission)){
             // 回调 同意接口
            onSinglePermissionResult(true);
        }else{
            PermissionHelper.requestPermissions(PermissionActivity.this, new String[]{permission}, 200);
        }

    }


    public   void initPermissions(){

        // Runtime permissions exist from API 23, so older versions are treated as fully granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LogUtil.rawDebug("YXRequestActivity onCreate  11");
            requestMissingPermissions();
        }else{
            // 22以前的
            permissionsGranted=true;
            LogUtil.rawDebug("YXRequestActivity onCreate  <= 22" +"  no need RequestPermissions");

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.permissionsGranted=false;

    }



    @Override
    public void onRequestPermissionsResult( int requestCode,   String[] permissions,int[] grantResults){

        // Code 100 ignores grantResults and checks the core permissions again directly.
        if(requestCode==100) {

            if (hasCorePermissions()) {

                // 这里要设个标志  表示权限已同意

                onPermissionsChecked(true);

            } else {
                onPermissionsChecked(false);
            }

        } else if(requestCode==200) {

            // An empty grantResults array, which the platform can deliver when the request is
            // interrupted, counts as denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onSinglePermissionResult(true);
            } else {
                LogUtil.error("PERMISSION","onCreate: 权限请求被用户拒绝");
                onSinglePermissionResult(false);
            }

        }


    }

}
