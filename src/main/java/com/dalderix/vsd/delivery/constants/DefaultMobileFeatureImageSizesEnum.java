/*
 * Mobile feature image sizes as "widthxheight" strings. Each small main size is two thirds of the
 * medium one: 480x270 becomes 320x180.
 */
package com.dalderix.vsd.delivery.constants;

public enum DefaultMobileFeatureImageSizesEnum {
    main_medium ("480x270"),
    bannertop_medium ("480x70"),
    bannerbottom_medium ("460x70"),
    subfeature_medium ("180x225"),
    main_small ("320x180"),
    bannertop_small ("320x46"),
    bannerbottom_small ("300x46"),
    subfeature_small ("120x150"),
    /**
     * Both subbottombanner sizes are 460x70, the same as bannerbottom_medium.
     */
    subbottombanner_small ("460x70"),
    subbottombanner_medium ("460x70"),
    /**
     * The subbottom sizes repeat the subfeature sizes.
     */
    subbottom_small ("120x150"),
    subbottom_medium ("180x225")
    ;

    private String dimension;
    
    private DefaultMobileFeatureImageSizesEnum(String dimension) {
        this.dimension = dimension;
    }
    
    public String getDimension() {
        return dimension;
    }
}
