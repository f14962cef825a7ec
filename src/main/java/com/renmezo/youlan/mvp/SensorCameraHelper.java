/*
 * Watches the accelerometer and asks the given camera to autofocus whenever the phone moves. The
 * constructor gets the sensor service and registers for accelerometer events at UI rate, so events
 * start arriving as soon as the object exists; unregisterSensorUtil stops them. Each event updates
 * a low-pass estimate of gravity kept in accelerate. The difference between the raw reading and
 * that estimate measures motion, and a large enough difference on any axis triggers a focus
 * request.
 */
package com.renmezo.youlan.mvp;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class SensorCameraHelper implements SensorEventListener {
    Camera mCamera;
    Context mContext;

    public SensorCameraHelper(Camera mCamera, Context mContext) {
        this.mCamera = mCamera;
        this.mContext = mContext;
        init();
        // Must run after init, because init sets the mSensorManager that registration uses.
        registerSensorUtil();
    }

    private void registerSensorUtil(){
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    /** For the camera screen to call when it releases the camera, so no focus runs on it after. */
    public void unregisterSensorUtil(){
        mSensorManager.unregisterListener(this);
    }

    /** 传感器 */
    private SensorManager mSensorManager;

    /** 重力感应当前加速度值 */
    private float[] accelerate = new float[3];

    /** 低通滤波系数 */
    private final float alpha = 0.8f;
    private void init() {
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Keeps 80% of the old estimate and takes 20% of the new reading, so accelerate
            // follows the slow gravity part of the signal.
            accelerate[0] = alpha * accelerate[0] + (1 - alpha) * sensorEvent.values[0];
           accelerate[1] = alpha * accelerate[1] + (1 - alpha) * sensorEvent.values[1];
            accelerate[2] = alpha * accelerate[2] + (1 - alpha) * sensorEvent.values[2];

            // Raw reading minus the filtered estimate leaves the fast, movement part. Because
            // accelerate starts at zero, the first events differ widely: a reading of 9.8 gives an
            // estimate of 0.8*0+0.2*9.8=1.96 and a delta of 7.84, which is well over the
            // threshold.
            float deltaX = sensorEvent.values[0] - accelerate[0];
            float deltaY = sensorEvent.values[1] - accelerate[1];
            float deltaZ = sensorEvent.values[2] - accelerate[2];

            // A change of more than 0.5 on any one axis starts an autofocus; the callback only
            // logs whether focusing succeeded.
            if(Math.abs(deltaX)>0.5 || Math.abs(deltaY)>0.5 || Math.abs(deltaZ)>0.5){
                //重力感应器检测到手机移动之后，进行自动对焦处理
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if(success)
                        Log.d("fxh", "对焦成功");
                        else
                            Log.d("fxh", "对焦失败");
                    }
                });
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
