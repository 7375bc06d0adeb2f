/*
 * Wraps a Box so boxes can be sorted by center X and tested in pairs for overlap. Every test reads
 * centers through getX/getY and sizes through getWidth/getHeight of the wrapped box. compareTo and
 * compareByX order entries by center X only. The overlap tests compare the center distance on each
 * axis with half the summed sizes, using strict inequalities, so boxes that only touch do not
 * overlap. No method here reads the public next and marked fields.
 */
package com.didi.sdk.map.common.base.collision.box;

public class BoxEntry implements Comparable {
    /**
     * If the constructor is given null, every comparison and overlap test throws
     * NullPointerException when it dereferences this box.
     */
    private Box box = null;

    /**
     * Public link to another entry, null until a caller sets it.
     */
    public BoxEntry next = null;
    public boolean marked = false;

    /**
     * An argument that is not a BoxEntry throws ClassCastException, and equal center X values give
     * 0.
     */
    @Override
    public int compareTo(Object obj) {
        return compareByX((BoxEntry) obj);
    }


    /**
     * BoxEntry的构造函数，其需要传递一个Box接口实现类的对象。
     *
     * @param box
     */
    public BoxEntry(Box box) {
        this.box = box;
    }


    /**
     * 返回this这个BoxEntry对象所保存的Box接口实现类的对象。
     */
    public Box getBounds() {
        return box;
    }


    /**
     * 判断两个Box之间有没有重叠，另外检查r2向左平移r1宽度后的位置。
     *
     * @param obj
     */
    public boolean intersects(BoxEntry obj) {
        Box r1 = getBounds();
        Box r2 = obj.getBounds();

        double centerX1 = centerX(r1);
        double centerY1 = centerY(r1);
        double centerX2 = centerX(r2);
        double centerY2 = centerY(r2);
        double dx = Math.abs(centerX1 - centerX2) - (r2.getWidth() + r1.getWidth()) / 2.0F;
        double dy = Math.abs(centerY1 - centerY2) - (r2.getHeight() + r1.getHeight()) / 2.0F;
        if (dx < 0 && dy < 0) {
            return true;
        } else if (0 > Math.abs(centerX1 - (centerX2 - r1.getWidth())) - (r2.getWidth() + r1.getWidth()) / 2.0F && 0 > dy) {
            return true;
        }
        return false;
    }

    /**
     * 判断两个Box之间有没有重叠。
     *
     * @param obj
     */
    public boolean overlaps(BoxEntry obj) {
        Box r1 = getBounds();
        Box r2 = obj.getBounds();

        double centerX1 = centerX(r1);
        double centerY1 = centerY(r1);
        double centerX2 = centerX(r2);
        double centerY2 = centerY(r2);
        double dx = Math.abs(centerX1 - centerX2) - (r2.getWidth() + r1.getWidth()) / 2.0F;
        double dy = Math.abs(centerY1 - centerY2) - (r2.getHeight() + r1.getHeight()) / 2.0F;
        // Both gaps must be strictly negative: for x1=0, w1=10, x2=10, w2=10, dx is exactly 0 and
        // the result is false.
        if (dx < 0 && dy < 0) {
            return true;
        }
        return false;
    }

    /**
     * 取得中心X坐标位置
     *
     * @param r
     */
    private double centerX(Box r) {
        return r.getX();
    }


    /**
     * 取得中心Y坐标位置
     *
     * @param r
     */
    private double centerY(Box r) {
        return r.getY();
    }


    /**
     * 按中心X坐标比较
     *
     * @param obj
     */
    public int compareByX(BoxEntry obj) {
        Box r1 = getBounds();
        Box r2 = obj.getBounds();

        double centerX1 = centerX(r1);
        double centerX2 = centerX(r2);
        // A NaN center fails both tests and returns 0, so it ties with every entry.
        if (centerX1 < centerX2) {
            return -1;
        } else if (centerX1 > centerX2) {
            return 1;
        }
        return 0;
    }

    /**
     * 判断两个Box在间距p以内有没有重叠。
     *
     * @param obj
     * @param p
     */
    public boolean overlapsWithin(BoxEntry obj, double p) {
        Box r1 = getBounds();
        Box r2 = obj.getBounds();

        double centerX1 = centerX(r1);
        double centerY1 = centerY(r1);
        double w1 = r1.getWidth();
        double h1 = r1.getHeight();
        double centerX2 = centerX(r2);
        double centerY2 = centerY(r2);
        double w2 = r2.getWidth();
        double h2 = r2.getHeight();

        // Half widths, as for the heights. For example, x1=0, w1=10, x2=15, w2=10 and p=1 give
        // 15-10-2=3, so there is no hit.
        double dx = Math.abs(centerX1 - centerX2) - (w2 + w1) / 2.0F - p * 2;
        // The margin is 2p on both axes, not p.
        double dy = Math.abs(centerY1 - centerY2) - (h2 + h1) / 2.0F - p * 2;
        // With p=0 this matches overlaps, and a negative p shrinks the boxes instead of padding
        // them.
        if (dx < 0 && dy < 0) {
            return true;
        }
        return false;
    }


}
