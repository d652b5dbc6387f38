/*
 * Declares the operations of a layout built on an Android ViewGroup with an optional header and
 * footer and a RefreshState. Most methods return a RefreshLayout, so configuration calls can be
 * chained; the rest return booleans or the layout's parts. getLayout and getState are non-null by
 * contract, while getRefreshHeader and getRefreshFooter may return null. Several setters carry
 * Android annotations that lint checks: fractions from 0 to 1 or from 1 to 10, view id resources,
 * color resources and color ints.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 刷新布局接口
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface RefreshLayout {
    RefreshLayout A(int p0, boolean p1, boolean p2);

    RefreshLayout B(@NonNull Interpolator p0);

    RefreshLayout C(boolean p0);

    RefreshLayout D(@FloatRange(from = 0.0, to = 1.0) float p0);

    RefreshLayout E(int p0);

    RefreshLayout F(@IdRes int p0);

    RefreshLayout a(int p0, boolean p1, Boolean p2);

    RefreshLayout abstract__2(int p0);

    boolean b();

    // The argument must lie between 0 and 1 inclusive, as the FloatRange annotation states; lint
    // flags constants outside that range.
    RefreshLayout break__2(@FloatRange(from = 0.0, to = 1.0) float p0);

    RefreshLayout c(boolean p0);

    RefreshLayout case__3(e52 p0);

    boolean catch__2(int p0);

    RefreshLayout class__2(boolean p0);

    RefreshLayout const__2(float p0);

    boolean continue__2();

    RefreshLayout d(boolean p0);

    // Restricted to the same 0 to 1 range by its annotation.
    RefreshLayout default__2(@FloatRange(from = 0.0, to = 1.0) float p0);

    RefreshLayout do__5(boolean p0);

    RefreshLayout e(boolean p0);

    RefreshLayout else__3(boolean p0);

    RefreshLayout extends__2(boolean p0);

    boolean f(int p0);

    RefreshLayout final__2(t52 p0);

    // Expects a view id resource, which lint checks through the IdRes annotation.
    RefreshLayout finally__2(@IdRes int p0);

    RefreshLayout for__3(boolean p0);

    RefreshLayout g(boolean p0);

    @NonNull
    ViewGroup getLayout();

    @Nullable
    RefreshFooter getRefreshFooter();

    @Nullable
    RefreshHeader getRefreshHeader();

    @NonNull
    RefreshState getState();

    RefreshLayout goto__2(@NonNull View p0);

    RefreshLayout h();

    RefreshLayout i(@IdRes int p0);

    RefreshLayout if__4(jw2 p0);

    RefreshLayout implements__2(boolean p0);

    RefreshLayout import__2();

    RefreshLayout instanceof__2(float p0);

    RefreshLayout interface__2(boolean p0);

    RefreshLayout j();

    RefreshLayout k(boolean p0);

    RefreshLayout l(int p0);

    RefreshLayout m(@FloatRange(from = 1.0, to = 10.0) float p0);

    boolean n(int p0, int p1, float p2, boolean p3);

    boolean native__2();

    boolean new__2();

    boolean o();

    RefreshLayout p(@NonNull RefreshFooter p0);

    RefreshLayout package__2(int p0);

    // Takes color resource ids, unlike setPrimaryColors, which takes resolved color ints; passing
    // one kind where the other is expected gives wrong colors.
    RefreshLayout private__2(@ColorRes int... p0);

    RefreshLayout protected__2(boolean p0);

    RefreshLayout public__2(boolean p0);

    RefreshLayout q(s52 p0);

    RefreshLayout r(int p0);

    RefreshLayout return__2();

    RefreshLayout s(int p0);

    RefreshLayout setPrimaryColors(@ColorInt int... p0);

    boolean static__2(int p0, int p1, float p2, boolean p3);

    RefreshLayout strictfp__2(boolean p0);

    // Also expects an id resource, as IdRes marks.
    RefreshLayout super__2(@IdRes int p0);

    RefreshLayout switch__2(float p0);

    RefreshLayout synchronized__2(x42 p0);

    RefreshLayout t(@NonNull View p0, int p1, int p2);

    // Takes a non-null header, unlike getRefreshHeader, whose result may be null.
    RefreshLayout this__3(@NonNull RefreshHeader p0);

    RefreshLayout throw__2(boolean p0);

    RefreshLayout throws__2(float p0);

    RefreshLayout transient__2(boolean p0);

    RefreshLayout try__2(@NonNull RefreshHeader p0, int p1, int p2);

    RefreshLayout u();

    RefreshLayout v(@FloatRange(from = 1.0, to = 10.0) float p0);

    RefreshLayout volatile__2(boolean p0);

    boolean w();

    RefreshLayout while__2(int p0);

    RefreshLayout x(boolean p0);

    RefreshLayout y();

    RefreshLayout z(@NonNull RefreshFooter p0, int p1, int p2);
}
