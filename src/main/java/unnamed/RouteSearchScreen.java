/*
 * Car app screen that runs in one of two modes, chosen by its constructor: variant 0 lists
 * candidate routes to a destination place so the driver can pick one, and variant 1 is a place
 * search box. Slow work is submitted through BackgroundTasks together with a callback object.
 * onGetTemplate rebuilds the whole template from items, query, loading and selectedIndex each time
 * the screen is invalidated. In route mode items holds Route objects and selectedIndex is the
 * chosen row; in search mode items holds ResourceStrings places. commitSelection pushes the route
 * choice to the shared map renderer.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.DistanceSpan;
import androidx.car.app.model.DurationSpan;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.OnSelectedDelegateImpl;
import androidx.car.app.model.Row;
import androidx.car.app.model.SearchTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class RouteSearchScreen extends Screen {
	public final NavigationServices state;
	/**
	 * In route mode this is the destination place and in search mode a main-looper Handler; every
	 * use casts it according to variant, so calling a method from the other mode throws
	 * ClassCastException.
	 */
	public final Object host; // ResourceStrings | Handler
	public final int variant;
	public Object pendingTask;
	public String query;
	public List items;
	/**
	 * Only the search template reads this flag; route mode shows its loading state whenever items
	 * is empty instead.
	 */
	public boolean loading;
	/**
	 * Row to highlight in route mode; in search mode startSearch increments it and passes the new
	 * value along as a request id.
	 */
	public int selectedIndex;

	public RouteSearchScreen(androidx.car.app.CarContext carContext, NavigationServices state, ResourceStrings place) {
		super(carContext);
		Objects.requireNonNull(carContext);
		Objects.requireNonNull(state);
		host = place;
		variant = 0;
		items = EmptyCollection.INSTANCE;
		this.state = state;
		// Only route mode stores a RouteSearchCallback here and registers a lifecycle observer;
		// search mode does neither.
		pendingTask = new RouteSearchCallback(this, 0);
		lifecycle.addObserver(new ScreenLifecycleObserver(this));
	}

	public RouteSearchScreen(androidx.car.app.CarContext carContext, NavigationServices state) {
		super(carContext);
		Objects.requireNonNull(carContext);
		Objects.requireNonNull(state);
		// Search mode keeps a main-looper Handler so that startSearch can remove a callback from
		// it before starting new work.
		host = new Handler(Looper.getMainLooper());
		variant = 1;
		items = EmptyCollection.INSTANCE;
		this.state = state;
	}

	public static void startSearch(RouteSearchScreen screen, String text) {
		RouteTask pending = (RouteTask) screen.pendingTask;
		// The earlier callback is removed first, so even text that is then rejected as too short
		// still cancels it.
		if(pending != null) {
			((Handler) screen.host).removeCallbacks(pending);
		}
		// Text with fewer than two characters after trimming starts no search; for example " a "
		// trims to "a", which has length 1.
		if(StringTrimmer.trim(text).toString().length() < 2) {
			return;
		}
		// Each accepted search takes the next counter value, so its callback gets an id that
		// differs from every earlier search on this screen.
		final int requestId = ++screen.selectedIndex; // increment
		screen.loading = true;
		screen.invalidate();
		ExecutorService executor = BackgroundExecutor.EXECUTOR;
		BackgroundExecutor.submitTask(new TrackUploadTask(text, 5, screen), new SearchResultCallback(requestId, screen, text));
	}

	@Override
	public Template onGetTemplate() {
		switch(variant) {
			case 0: {
				ResourceStrings place = (ResourceStrings) host;
				String selectedQuery = query;
				Template template;
				// A non-null query switches route mode to a message template that shows that text
				// with a retry button.
				if(selectedQuery == null) {
					ListTemplateBuilder builder = new ListTemplateBuilder();
					builder.title = CarText.create(place.title);
					ScreenTextSink.titleSink.validate(builder.title);
					Action backAction = Action.BACK;
					Objects.requireNonNull(backAction);
					ActionValidator.back.validate(Collections.singletonList(backAction));
					builder.headerAction = backAction;
					if(items.isEmpty()) {
						builder.loading = true;
						template = builder.build();
					} else {
						ItemListBuilder routeList = new ItemListBuilder();
						int idx = 0;
						for(Object item : items) {
							int itemIndex = idx++;
							// idx turns negative only after wrapping past Integer.MAX_VALUE rows,
							// and that case throws rather than using a bad index.
							if(itemIndex < 0) {
								ArrayUtilsKt.throwIndexOverflow();
								throw null;
							}
							Route route = (Route) item;
							List formats = DistanceFormatter.FORMATS;
							String formattedDistance = DistanceFormatter.format(route.distance);
							// The title text holds only a separator and the formatted distance.
							// The span set below uses flags 18, which is
							// Spanned.SPAN_INCLUSIVE_INCLUSIVE, over range 0 to 1, and its value
							// is baseDuration plus trafficDelay.
							SpannableString durationText = new SpannableString("\u00a0 \u00b7 ".concat(formattedDistance));
							// The total duration is attached to the leading non-breaking space
							durationText.setSpan(DurationSpan.create((long) (route.duration + route.trafficDelay)), 0, 1, 18);
							RowBuilder rowBuilder = new RowBuilder();
							CarText rowTitle = CarText.create(durationText);
							Objects.requireNonNull(rowTitle);
							if(rowTitle.isEmpty()) {
								Log2.fail("The title cannot be null or empty");
								return null;
							}
							ScreenTextSink.rowTitleSink.validate(rowTitle);
							rowBuilder.title = rowTitle;
							// The detail text uses the via name when there is one; otherwise the
							// first row gets a fixed label and each later row a label built from
							// itemIndex.
							String detail = !route.viaName.isEmpty() ? "عبر " + route.viaName : (itemIndex == 0 ? "الأسرع" : StringUtils.withPrefix(itemIndex, "بديل "));
							// A tolled route gets the report suffix and skips the delay note, even
							// when it also has traffic delay.
							if(route.tolled) {
								detail += " \u00B7 عليه بلاغ طريق مسكّر";
							} else if(route.trafficDelay >= 60.0) {
								// The delay is shown in whole minutes, truncated: a trafficDelay
								// of 150 gives 2, and a delay under 60 adds no note.
								int delayMinutes = (int) (route.trafficDelay / 60.0);
								detail += StringUtils.surround(delayMinutes, " \u00B7 زحمة +", " د");
							}
							rowBuilder.addText(detail);
							routeList.rows.add(rowBuilder.build());
						}
						int selected = selectedIndex;
						// A negative selectedIndex makes onGetTemplate throw IllegalStateException
						// instead of returning a template.
						if(selected >= 0) {
							routeList.selectedIndex = selected;
							routeList.onSelected = OnSelectedDelegateImpl.create(new ItemSelectionListener(10, this));
							ItemList routeItems = routeList.build();
							ItemListValidator.selection.validate(routeItems);
							// These loops require every row to carry a distance or duration span
							// and no large image, and the next check requires a selection listener
							// whenever rows exist; any failure throws IllegalStateException.
							for(ListItem listItem : routeItems.getItems()) {
								if(!(listItem instanceof Row)) {
									Log2.fail("Item in the list is not a Row");
									return null;
								}
								Row row = (Row) listItem;
								if(CertificateChainCleaner.hasSpan(row, DistanceSpan.class) || CertificateChainCleaner.hasSpan(row, DurationSpan.class)) {
									continue;
								}
								Log2.fail("All rows must have either a distance or duration span attached to either its title or texts");
								return null;
							}
							for(ListItem listItem : routeItems.getItems()) {
								if(!(listItem instanceof Row)) {
									Log2.fail("Item in the list is not a Row");
									return null;
								}
								Row row = (Row) listItem;
								if(row.getImage() != null && row.getRowImageType() == 2) {
									Log2.fail("Rows must only use small-sized images");
									return null;
								}
							}
							if(!routeItems.getItems().isEmpty() && routeItems.getOnSelectedDelegate() == null) {
								Log2.fail("The OnSelectedListener must be set for the route list");
								return null;
							}
							builder.itemList = routeItems;
							ActionBuilder start = new ActionBuilder();
							start.setTitle("يلا نروح");
							// The primary action and the retry button share ActionClickListener
							// and are told apart by its second argument, 1 here and 0 for retry.
							start.onClickDelegate = OnClickDelegateImpl.create(new ActionClickListener(this, 1));
							Action startAction = start.build();
							if(CarText.isNullOrEmpty(startAction.getTitle())) {
								Log2.fail("The Action's title cannot be null or empty");
								return null;
							}
							builder.primaryAction = startAction;
							template = builder.build();
						} else {
							Log2.fail("The item index must be larger than or equal to 0");
							return null;
						}
					}
				} else {
					MessageTemplateBuilder builder = new MessageTemplateBuilder(selectedQuery);
					builder.title = CarText.create(place.title);
					ScreenTextSink.titleSink.validate(builder.title);
					Action backAction = Action.BACK;
					Objects.requireNonNull(backAction);
					ActionValidator.back.validate(Collections.singletonList(backAction));
					builder.headerAction = backAction;
					ActionBuilder retry = new ActionBuilder();
					retry.setTitle("إعادة");
					retry.onClickDelegate = OnClickDelegateImpl.create(new ActionClickListener(this, 0));
					builder.actions.add(retry.build());
					ActionValidator.list.validate(builder.actions);
					template = builder.build();
				}
				return template;
			}
			default: {
				SearchCallback callback = new SearchCallback(8, this);
				SearchTemplateBuilder builder = new SearchTemplateBuilder(callback);
				Action backAction = Action.BACK;
				Objects.requireNonNull(backAction);
				ActionValidator.back.validate(Collections.singletonList(backAction));
				builder.headerAction = backAction;
				builder.hint = "لوين رايح؟";
				// While loading, the search template is returned with a spinner and no result
				// list.
				if(loading) {
					builder.loading = true;
					if(builder.itemList != null) {
						Log2.fail("Template is in a loading state but a list is set");
						return null;
					}
					return new SearchTemplate(builder);
				} else {
					ItemListBuilder resultList = new ItemListBuilder();
					// With no results the empty text shows query if it is set, and otherwise a
					// prompt.
					if(items.isEmpty()) {
						String selectedQuery;
						if(query != null) {
							selectedQuery = query;
						} else {
							selectedQuery = "اكتب اسم مكان أو شارع";
						}
						resultList.emptyText = CarText.create(selectedQuery);
					}
					// Distance is computed only when a last known location exists; without one, a
					// row shows just its subtitle.
					GeoPoint origin = state.locationSource.getLastKnownLatLng();
					for(Object item : items) {
						ResourceStrings place = (ResourceStrings) item;
						RowBuilder row = new RowBuilder();
						row.setTitle(place.title);
						row.onClick = OnClickDelegateImpl.create(new ResultClickListener(this, place, 2));
						String distanceText = null;
						if(origin != null) {
							List formats = DistanceFormatter.FORMATS;
							double distance = AppUtils.distance(origin, place.location);
							distanceText = DistanceFormatter.format(distance);
						}
						// Null parts are dropped before joining, so a distance plus a subtitle
						// gives "distance · subtitle", and a row with neither gets no text line.
						List parts = ArrayUtilsKt.filterNotNull(new String[] {distanceText, place.subtitle.length() > 0 ? place.subtitle : null});
						String formatted = CollectionUtils.joinToString(parts, " \u00B7 ", null, null, null, 62);
						if(formatted.length() > 0) {
							row.addText(formatted);
						}
						resultList.rows.add(row.build());
					}
					ItemList resultItems = resultList.build();
					ItemListValidator.general.validate(resultItems);
					builder.itemList = resultItems;
					if(builder.loading) {
						Log2.fail("Template is in a loading state but a list is set");
						return null;
					}
					return new SearchTemplate(builder);
				}
			}
		}
	}

	/**
	 * Works only in route mode, because host is cast to the destination place. The selected route
	 * goes to renderer.route, or null when selectedIndex is outside items, and every other route
	 * goes to routes; for example, three routes with selectedIndex 1 give route items[1] and
	 * routes [items[0], items[2]].
	 */
	public void commitSelection() {
		MapPreviewRenderer renderer = state.mapRenderer;
		renderer.fallbackLocation = ((ResourceStrings) host).location;
		renderer.route = (Route) CollectionUtils.getOrNull(items, selectedIndex);
		MapPreviewRenderer renderer2 = state.mapRenderer;
		Iterable routes = items;
		List list = new ArrayList();
		int idx = 0;
		for(Object route : routes) {
			int index = idx++;
			if(index < 0) {
				ArrayUtilsKt.throwIndexOverflow();
				throw null;
			}
			if(index == selectedIndex) {
				continue;
			}
			list.add(route);
		}
		Objects.requireNonNull(renderer2);
		renderer2.routes = list;
		// With no routes the renderer follows the marker, and the camera is then refreshed from
		// the new values.
		renderer2.followMarker = items.isEmpty();
		renderer2.updateCamera();
	}

	/**
	 * Without a known location the screen only marks itself loading and redraws. With one, it
	 * clears query and loads routes from that origin, using the session's route options and the
	 * shared avoidances list, and reports back through RouteSearchCallback with argument 1.
	 */
	public void loadRoutes() {
		GeoPoint origin = state.locationSource.getLastKnownLatLng();
		if(origin == null) {
			loading = true;
			invalidate();
		} else {
			query = null;
			RouteOptions options = state.preferences.options();
			List avoidances = state.cameras;
			ExecutorService executor = BackgroundExecutor.EXECUTOR;
			BackgroundExecutor.submitTask(new RouteLoadTask(origin, this, options, avoidances), new RouteSearchCallback(this, 1));
		}
	}
}
