/*
 * The list of report kinds the app knows, opened from guidance; picking one reports it at the
 * last fix and returns to guidance.
 */
package unnamed;

import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;

import java.util.Collections;

/**
 * Builds the report picker as a list template each time the host asks for one: a back header and
 * one row per ReportInput value, in declaration order. Each row's click goes to its own
 * ReportClickListener, which carries that row's kind.
 */
public final class ReportScreen extends Screen {
    public final NavigationServices services;

    public ReportScreen(CarContext carContext, NavigationServices services) {
        super(carContext);
        this.services = services;
    }

    @Override
    public final Template onGetTemplate() {
        ListTemplateBuilder builder = new ListTemplateBuilder();
        builder.title = CarText.create("شو في عالطريق؟");
        // The title and the back action each pass a car-library validator before the template is
        // built.
        ScreenTextSink.titleSink.validate(builder.title);
        ActionValidator.back.validate(Collections.singletonList(Action.BACK));
        builder.headerAction = Action.BACK;
        ItemListBuilder kinds = new ItemListBuilder();
        for (ReportInput kind : ReportInput.values()) {
            RowBuilder row = new RowBuilder();
            row.setTitle(kind.label);
            // A fresh listener per row binds that row's kind.
            row.onClick = OnClickDelegateImpl.create(new ReportClickListener(this, kind));
            kinds.rows.add(row.build());
        }
        builder.itemList = kinds.build();
        // The finished item list is validated as well before build.
        ItemListValidator.general.validate(builder.itemList);
        return builder.build();
    }
}
