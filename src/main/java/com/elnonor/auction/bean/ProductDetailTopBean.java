/*
 * Carries eight strings of one product quote through a Parcel. writeToParcel writes name, code,
 * price, profit, first, high, low and total in that order, and the Parcel constructor reads them
 * back in the same order, so the two lists must change together. CREATOR is the hook Android uses
 * to rebuild the object.
 */
package com.elnonor.auction.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The quote of one product that the home screen hands to the product-detail screen.
 */
public class ProductDetailTopBean implements Parcelable {
    private String name;
    private String code;
    private String price;
    private String profit;
    private String first;
    private String high;
    private String low;
    private String total;

    /**
     * Empty constructor for code that fills the fields through the setters before parceling.
     */
    public ProductDetailTopBean() {
    }

    /**
     * Reads in exactly the order that writeToParcel writes; a field added to one method but not
     * the other shifts every later value.
     */
    protected ProductDetailTopBean(Parcel in) {
        name = in.readString();
        code = in.readString();
        price = in.readString();
        profit = in.readString();
        first = in.readString();
        high = in.readString();
        low = in.readString();
        total = in.readString();
    }

    /**
     * Android looks up this field by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<ProductDetailTopBean> CREATOR = new Creator<ProductDetailTopBean>() {
        @Override
        public ProductDetailTopBean createFromParcel(Parcel in) {
            return new ProductDetailTopBean(in);
        }

        @Override
        public ProductDetailTopBean[] newArray(int size) {
            return new ProductDetailTopBean[size];
        }
    };

    /**
     * Returns 0 because the bean holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings only, so flags is ignored; null fields come back as null, because writeString
     * and readString both carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(price);
        dest.writeString(profit);
        dest.writeString(first);
        dest.writeString(high);
        dest.writeString(low);
        dest.writeString(total);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
