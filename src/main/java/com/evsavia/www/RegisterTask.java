/*
 * Gets a push registration id off the UI thread and uploads it. registerInBackground reuses or
 * creates the activity's gcm instance, requests an id for the configured sender, stores it in
 * activity.regId and calls sendRegIdToServer on the same thread. The id, or the error message,
 * goes through onPostExecute to onRegistered, which does nothing with it.
 */
package com.evsavia.www;

import android.os.AsyncTask;
import android.util.Log;

import com.evsavia.www.safeco.R;

import java.io.IOException;

/**
 * 在后台线程注册推送并提交Reg Id。
 */
class RegisterTask extends AsyncTask {
    final MainActivity activity;

    RegisterTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return registerInBackground((Void[])params);
    }

    protected String registerInBackground(Void... params){
        String msg="";
        try{
            if (activity.gcm==null){
                activity.gcm=com.google.android.gms.a.a_2.a(activity.appContext);
            }
            activity.regId=activity.gcm
                    .a(activity.getString(R.string.senderid));
            msg=activity.regId;
            Log.i("ShopApp", "MY REGID::" + activity.regId);
            activity.sendRegIdToServer(activity.regId);
        }catch (IOException e){
            // On IOException the result is the exception message, so the result string is not
            // always an id.
            msg=e.getMessage();
            Log.i("ShopApp", "ERROR-msg::" + msg);
            com.a.a.a_2.a(e);
        }
        return msg;
    }

    protected void onRegistered(String result){

    }

    @Override
    protected void onPostExecute(Object o){
        onRegistered((String)o);
    }

}
