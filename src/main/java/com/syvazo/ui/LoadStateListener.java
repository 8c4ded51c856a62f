/*
 * Callbacks that report each load-state change of a pull-to-refresh view, including finish with a
 * count.
 */
package com.syvazo.ui;

public interface LoadStateListener {
    public void onFinish(int cntF);//成功，cntF为上拉到底的数量

    public void onStart();//开始刷新

    public void onStop();//刷新停止

    /**
     * 下拉到刷新状态但还未开始刷新
     */
    public void onInit();

    public void onDoing();//下拉到释放刷新状态
}
