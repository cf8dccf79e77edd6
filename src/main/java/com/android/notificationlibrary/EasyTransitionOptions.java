package com.android.notificationlibrary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options parcelable class.
 */
public class EasyTransitionOptions {

    /**
     * Holds the attributes of the view.
     */
    public static class ViewAttrs implements Parcelable  {
        public int id;
        /**
         * x, y of the view.
         */
        public float positionX, positionY;
        /**
         * width and height of the view
         */
        public float width, height;

        public ViewAttrs(int id, float positionX, float positionY, float width, float height) {
            this.id = id;
            this.positionX = positionX;
            this.positionY = positionY;
            this.width = width;
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the read order in the Parcel constructor; changing
            // one without the other shifts every value.
            dest.writeInt(this.id);
            dest.writeFloat(this.positionX);
            dest.writeFloat(this.positionY);
            dest.writeFloat(this.width);
            dest.writeFloat(this.height);
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them: int id, then x, y,
         * width and height as floats.
         */
        protected ViewAttrs(Parcel in) {
            this.id = in.readInt();

            this.positionX = in.readFloat();
            this.positionY = in.readFloat();

            this.width = in.readFloat();
            this.height = in.readFloat();
        }

        /**
         * Parcelable requires this static CREATOR so the system can rebuild ViewAttrs and arrays
         * of it.
         */
        public static final Creator<ViewAttrs> CREATOR = new Creator<ViewAttrs>() {
            @Override
            public ViewAttrs createFromParcel(Parcel in) {
                return new ViewAttrs(in);
            }

            @Override
            public ViewAttrs[] newArray(int size) {
                return new ViewAttrs[size];
            }
        };
    }

}
