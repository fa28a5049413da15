/*
 * Keeps the state of ViewPagerController.autoScroll across its suspension points: the result, the
 * resume label, and saved locals such as pageIndex, timestamp, scrollState and the ViewPager2.
 */
package ixvelio.app.magiccut.customview;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ViewPagerContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public int pageIndex;
  public long timestamp;
  public int scrollState;
  public final ViewPagerController owner;
  public ViewPager2 viewPager;

  public ViewPagerContinuation(ViewPagerController owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit tells autoScroll that it is being resumed with this object rather than
    // called fresh.
    this.label |= Integer.MIN_VALUE;
    return owner.autoScroll(null, 0L, this);
  }
}
