/*
 * Collects title, subtitle, category, caption and parent through chained setters, then build
 * copies them onto an item obtained from the injected provider. The self type B lets every setter
 * return the concrete subclass, so calls can be chained before build.
 */
package de.elmenex.messeapp.core.pageitem

import de.elmenex.messeapp.core.tools.AppUtils
import javax.inject.Provider

/**
 * Baseclass for PageItem-creator.
 */
abstract class PageItemBuilder<B : PageItemBuilder<B, P>, P : PageItem> protected constructor(
        private val itemProvider: Provider<P>) {
    /**
     * Used by build only while no title has been set; subclasses may override it.
     */
    protected open val defaultTitle: String = ""
    @JvmField protected var title: String? = null
    @JvmField protected var subtitle: String? = null
    @JvmField protected var category: String? = null
    @JvmField protected var caption: String? = null
    private var parentItem: PageItem? = null

    /**
     * Sets the title by string resource id
     */
    fun setTitleResource(resId: Int): B {
        title = AppUtils.getResString(resId)
        // The unchecked cast holds only if each subclass passes its own type as B.
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    /**
     * Sets the title to be concated by all non-null elements of parts, with ": " as separator
     */
    fun setTitleParts(vararg parts: String): B {
        // Joins the parts with ": " between them, e.g. "Hall" and "A" give "Hall: A". The
        // separator is skipped while the buffer is still empty, so "" followed by "B" gives "B".
        // If nonNullArray returns null, the earlier title stays.
        AppUtils.nonNullArray(String::class.java, parts)?.also { nonNullTitleParts ->
            StringBuilder().also { result ->
                for (s in nonNullTitleParts) {
                    when {
                        result.isEmpty() -> result.append(s)
                        else -> result.append(": ").append(s)
                    }
                }
            }.also { title = it.toString() }
        }
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    /**
     * Sets the subtitle
     */
    fun setSubtitle(subtitle: String?): B {
        this.subtitle = subtitle
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    /**
     * Sets the category
     */
    fun setCategory(category: String?): B {
        this.category = category
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    /**
     * Sets the caption
     */
    fun setCaption(caption: String?): B {
        this.caption = caption
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    /**
     * Sets the parent PageItem
     */
    fun setParentItem(parent: PageItem?): B {
        parentItem = parent
        @Suppress("UNCHECKED_CAST")
        return this as B
    }

    /**
     * Creates the PageItem.
     */
    open fun build(): P {
        // The provider is asked for an instance on every call, and a null title falls back to
        // defaultTitle.
        return itemProvider.get().also {
            it.setTitle(title ?: defaultTitle)
            it.setCustomTitle(subtitle)
            it.setSubtitle(category)
            it.setPageId(caption)
            it.parentPage = parentItem
        }
    }
}
