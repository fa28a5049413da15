package ixvelio.app.magiccut.screen.home.view

/** The template card is the empty-item view: one view under both names. */
typealias HomeTemplateWhiteItemView = HomeTemplateEmptyItemView
