/*
 * Stand-in for the car host library's MessageInfo (Android Auto is not rebuilt): a card with a
 * title, a text and an image in place of routing.
 */
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import unnamed.MessageBuilder;
import unnamed.TripState;

public final class MessageInfo implements TripState {
    public final CarText title;
    public final CarText text;
    public final CarIcon image;

    public MessageInfo(MessageBuilder builder) {
        this.title = builder.title;
        this.text = builder.text;
        this.image = builder.image;
    }

    @Override
    public String toString() {
        return "message " + title + ": " + text;
    }
}
