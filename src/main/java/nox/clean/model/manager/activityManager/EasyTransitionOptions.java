/*
 * Carries a view's resource id and its on-screen bounds as a Parcelable, so they can be passed
 * along for an activity transition animation. ViewAttrs writes five values in a fixed order, and
 * its Parcel constructor reads them back in that same order. That order is the only contract
 * between writer and reader.
 */
package nox.clean.model.manager.activityManager;

import android.os.Parcel;
import android.os.Parcelable;

public class EasyTransitionOptions {

    /**
     * Activity进行Transition动画所依赖的View对应的属性和对应的View标识
     */
    public static class ViewAttrs implements Parcelable {
        // View的资源Id
        public int viewId;

        /* 以下均为View的宽高以及在屏幕上的位置 */
        public float viewLeft;
        public float viewTop;
        public float viewWidth;
        public float viewHeight;

        /**
         * Android's Parcelable machinery calls this to rebuild ViewAttrs from a Parcel or to
         * allocate arrays of them.
         */
        public static final Parcelable.Creator<ViewAttrs> CREATOR
                = new Parcelable.Creator<ViewAttrs>() {
            @Override
            public ViewAttrs createFromParcel(Parcel in) {
                return new ViewAttrs(in);
            }

            @Override
            public ViewAttrs[] newArray(int size) {
                return new ViewAttrs[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is id, left, top, width, height. The Parcel constructor must read in
         * exactly this order, or the values shift into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(viewId);

            dest.writeFloat(viewLeft);
            dest.writeFloat(viewTop);
            dest.writeFloat(viewWidth);
            dest.writeFloat(viewHeight);
        }

        protected ViewAttrs(Parcel in) {
            viewId = in.readInt();

            viewLeft = in.readFloat();
            viewTop = in.readFloat();
            viewWidth = in.readFloat();
            viewHeight = in.readFloat();
        }
    }
}
