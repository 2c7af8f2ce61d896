package chuanshanjia;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import torrilor.suanming1.BWHMyInterface;

/**
 * Stand-in for the reward-video ad SDK wrapper (the CSJ ad service), which no registry serves.
 * It shows no ad: a loaded reward video counts as watched, and the listener is told so on the
 * main looper, after the caller has had the chance to set it.
 */
public class WCsjConstants {

    private BWHMyInterface listener;

    public WCsjConstants(Activity activity, ViewGroup container) {
    }

    public void initTTTSDKConfig() {
    }

    public void loadJilishipinAd(String codeId, int orientation) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.sayYourName();
                }
            }
        });
    }

    public void setOnClickListener(BWHMyInterface listener) {
        this.listener = listener;
    }
}
