package com.allevia.plantops.common.constants;

public interface IContainerTypes {
    /**
     * Kind of container a tracked object sits in; zero is no code, so an unset short means no
     * container type.
     */
    short CONTAINER_TYPE_CARRIER = 1;
    short CONTAINER_TYPE_BOX = 2;

    /**
     * Display strings match the numeric codes above, one for one.
     */
    String CONTAINER_TYPE_STR_CARRIER = "Carrier";
    /**
     * Keep each display string in step with its code when adding a container type.
     */
    String CONTAINER_TYPE_STR_BOX = "Box";
}
