/*
 * Holds the title, text and image of a navigation message card.
 */
package unnamed;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

public final class MessageBuilder {
    public CarText title;
    public CarText text;
    public CarIcon image;
}
