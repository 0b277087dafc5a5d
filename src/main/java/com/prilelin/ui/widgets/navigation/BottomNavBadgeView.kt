/*
 * Draws a filled circle, colored from blinker_error, over another view. attachTo wraps the target
 * in a BadgeContainer. The container takes the target's place, index and layout params and stacks
 * target and badge at the same size, so the badge covers the target exactly. Each draw centers the
 * circle at the view's midpoint shifted by two dimension offsets, with the padding dimension as
 * radius.
 */
package com.prilelin.ui.widgets.navigation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.prilelin.ui.R

/**
 * A simple view that draws a circular badge over the underlying target view, offset from its center.
 */
class BottomNavBadgeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val padding = resources.getDimension(R.dimen.bottom_nav_badge_padding)
    private val offsetX = resources.getDimension(R.dimen.bottom_nav_gravity_x_offset)
    private val offsetY = resources.getDimension(R.dimen.bottom_nav_gravity_y_offset)
    private val position = PointF()
    private val paint = Paint()
    private val bounds = RectF(0f, 0f, 0f, 0f)

    private lateinit var targetView: View
    private var rootGroup: ViewGroup? = null
    /**
     * Last size reported by onSizeChanged, read by updatePosition.
     */
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Read only in onDraw, so a change appears after the next invalidate.
     */
    var badgeVisible: Boolean = false

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.blinker_error)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Stacking wrapper inserted by attachTo; its size comes from its non-badge child.
     */
    private inner class BadgeContainer(
        context: Context
    ) : ViewGroup(context) {

        override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
            // Under a RelativeLayout the container shares the target's id, and its children's
            // saved state is then not restored through this path.
            if (parent !is RelativeLayout) {
                super.dispatchRestoreInstanceState(container)
            }
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            for (i in 0 until childCount) {
                // Every child fills the whole container, so the badge overlays the target from the
                // same origin.
                getChildAt(i).layout(0, 0, measuredWidth, measuredHeight)
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

            var child: View? = null
            var badge: View? = null
            for (i in 0 until childCount) {
                val curChild = getChildAt(i)
                // If there are several non-badge children, the last one sets the size.
                when (curChild) {
                    is BottomNavBadgeView -> badge = curChild
                    else -> child = curChild
                }
            }
            if (child == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            child.measure(widthMeasureSpec, heightMeasureSpec)
            if (badge != null) {
                // The badge is measured EXACTLY to the target's size; for example, a 48x56 target
                // yields a 48x56 badge.
                badge.measure(
                    MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY)
                )
            }

            setMeasuredDimension(child.measuredWidth, child.measuredHeight)
        }
    }

    /**
     * Throws IllegalStateException unless targetView has a ViewGroup parent, and first removes the
     * badge from any current parent. For an already wrapped target the badge is just added.
     * Otherwise, for a target at index 2 of a LinearLayout, the container goes in at index 2 with
     * the target's params and the target moves inside it.
     */
    fun attachTo(targetView: View): BottomNavBadgeView {
        parent?.let {
            (parent as ViewGroup).removeView(this)
        }
        val itsParent = targetView.parent
        if (itsParent !is ViewGroup) {
            throw IllegalStateException("targetView must have a parent")
        }
        this.targetView = targetView
        if (itsParent is BadgeContainer) {
            itsParent.addView(this)
        } else {
            val oldTargetIndex = itsParent.indexOfChild(targetView)
            val oldTargetParams = targetView.layoutParams
            itsParent.removeView(targetView)
            val badgeContainer = BadgeContainer(context)
            if (itsParent is RelativeLayout) {
                // RelativeLayout rules name siblings by id, so the container takes the target's id
                // to keep those rules resolving.
                badgeContainer.id = targetView.id
            }
            itsParent.addView(badgeContainer, oldTargetIndex, oldTargetParams)
            badgeContainer.addView(targetView)
            badgeContainer.addView(this)
        }

        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // targetView is lateinit, so attaching this view to a window before attachTo throws.
        if (rootGroup == null) resolveRoot(targetView)
    }

    private fun resolveRoot(view: View) {
        rootGroup = view.rootView as ViewGroup
        if (rootGroup == null) resolveGroup(view)
    }

    private fun resolveGroup(view: View) {
        if (view.parent is View) {
            resolveGroup(view.parent as View)
        } else if (view is ViewGroup) {
            rootGroup = view
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
    }

    override fun onDraw(canvas: Canvas) {
        if (badgeVisible) {
            updatePosition()
            drawBadge(canvas, position, padding)
        } else {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
    }

    private fun drawBadge(canvas: Canvas, c: PointF, radius: Float) {
        if (c.x == -1000f && c.y == -1000f) return

        bounds.left = c.x - radius
        bounds.top = c.y - radius
        bounds.right = c.x + radius
        bounds.bottom = c.y + radius

        canvas.drawCircle(c.x, c.y, radius, paint)
    }

    private fun updatePosition() {
        // For example, a 48x48 view with offsets 8 and -8 puts the center at (32, 16).
        position.x = width.toFloat() / 2 + offsetX
        position.y = height.toFloat() / 2 + offsetY
    }
}
