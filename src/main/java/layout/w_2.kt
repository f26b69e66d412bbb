package layout

/** [LayoutNode] under its minified name. */
typealias w_2 = LayoutNode
