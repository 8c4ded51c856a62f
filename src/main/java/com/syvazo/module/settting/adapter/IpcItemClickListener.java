/*
 * Sends a tap on a camera row through the ClickAspect AspectJ aspect before acting on it. onClick
 * builds a join point from a static part that the class initializer prepares once. It packs
 * itself, the view and the join point into an IpcClickJoinPointRunner and gives that to the
 * aspect, and when the aspect proceeds, the runner calls dispatchClick. dispatchClick opens the
 * plug rename dialog for type 0 cameras and the other rename path for every other type.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import com.click.aop.aspect.ClickAspect;
import com.syvazo.model.IPCData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

class IpcItemClickListener implements View.OnClickListener {
    /**
     * Describes the intercepted onClick execution; all instances share it, and initJoinPoints
     * fills it once.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final NewIpcItem ipcItem;
    private final int section;
    private final int position;
    private final NewIpcItem.ViewHolder holder;

    IpcItemClickListener(NewIpcItem ipcItem, int section, int position, NewIpcItem.ViewHolder holder) {
        this.ipcItem = ipcItem;
        this.section = section;
        this.position = position;
        this.holder = holder;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NewIpcItem.java", IpcItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvazo.module.settting.adapter.NewIpcItem$1", "android.view.View", "v", "", "void"), 100);
    }

    // The click is passed through the woven aspect, which then runs dispatchClick
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        // The aspect decides whether and when dispatchClick runs; if it never proceeds, the click
        // has no effect.
        aspect.weaveJoinPoint((new IpcClickJoinPointRunner(args)).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchClick(IpcItemClickListener listener, View view, JoinPoint joinPoint) {
        // Any type other than 0 takes the second branch.
        if(((IPCData)((ArrayList)listener.ipcItem.ipcData.get(listener.section)).get(listener.position)).getIpcType() == 0) {
            listener.ipcItem.showModifyPlugDialog(listener.section, listener.position, listener.holder);
        } else {
            listener.ipcItem.toChangeXiaoHeiIpcName(listener.section, listener.position, listener.holder);
        }

    }
}
