package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock;

import app.background.BaseViewModel;

/** View model of the stock-photo insert tab (ViewModelInitializer type 4). */
public final class StockViewModel extends BaseViewModel {
}
