/*
 * Builds a list row: title, text lines and the delegate its click goes to.
 */
package unnamed;

import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Row;

import java.util.ArrayList;

public final class RowBuilder {
    public CarText title;
    public final ArrayList<CarText> texts = new ArrayList<>();
    public OnClickDelegateImpl onClick;

    public final void setTitle(String title) {
        this.title = CarText.create(title);
    }

    public final void addText(String text) {
        texts.add(CarText.create(text));
    }

    public final Row build() {
        return new Row(title, texts, onClick);
    }
}
