/*
 * Stand-in for the car host library's Row (Android Auto is not rebuilt): a list row with a title,
 * text lines and the delegate its click goes to; rows here carry no image.
 */
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItem;

public final class Row implements ListItem {
    public final CarText title;
    public final List<CarText> texts;
    public final OnClickDelegateImpl onClickDelegate;

    public Row(CarText title, List<CarText> texts, OnClickDelegateImpl onClickDelegate) {
        this.title = title;
        this.texts = new ArrayList<>(texts);
        this.onClickDelegate = onClickDelegate;
    }

    public CarText getTitle() {
        return title;
    }

    public List<CarText> getTexts() {
        return texts;
    }

    public CarIcon getImage() {
        return null;
    }

    public int getRowImageType() {
        return 0;
    }

    public OnClickDelegateImpl getOnClickDelegate() {
        return onClickDelegate;
    }

    @Override
    public String toString() {
        return texts.isEmpty() ? String.valueOf(title) : title + " / " + texts;
    }
}
