/*
 * Immutable integer rectangle built from float edges, where each edge is rounded to the nearest
 * int; equality and hashing compare all four edges.
 */
package cc.telbefen.widget;

public final class Position {

	final int left, top, right, bottom;

	public Position(float left, float top, float right, float bottom) {
		// Adding 0.5 before the int cast rounds half up for non-negative values: 2.5 becomes 3 and
		// 2.4 becomes 2. Negative values truncate toward zero instead, so -1.7 gives -1.
		this.left = (int) (left + 0.5f);
		this.top = (int) (top + 0.5f);
		this.right = (int) (right + 0.5f);
		this.bottom = (int) (bottom + 0.5f);
	}

	@Override
	public String toString() {
		return "Position [mLeft=" + left + ", mTop=" + top + ", mRight=" + right + ", mBottom=" + bottom + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bottom;
		result = prime * result + left;
		result = prime * result + right;
		result = prime * result + top;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		Position other = (Position) obj;
		if (bottom != other.bottom) return false;
		if (left != other.left) return false;
		if (right != other.right) return false;
		if (top != other.top) return false;
		return true;
	}

}
