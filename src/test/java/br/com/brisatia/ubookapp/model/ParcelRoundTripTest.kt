/*
 * Checks that every Parcelable record class round-trips through a Parcel unchanged. The record
 * classes are found by scanning two class directories on the test classpath, and each one is built
 * through its widest constructor with a distinct value for every argument. Three more records,
 * which have no-argument constructors, are filled in through their setters instead. Each record is
 * written to a Parcel, read back through its CREATOR and written again. The reader must use up
 * exactly the bytes that were written, and both writes must give the same bytes.
 */
package br.com.brisatia.ubookapp.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelRoundTripTest {
    /**
     * The counter rises on every value(), including nested ones, so no two generated values are
     * the same.
     */
    private var counter = 0

    /** A distinct, non-default value of the given type; records are built through their widest constructor. */
    private fun value(type: Type): Any {
        // For a generic type such as ArrayList<Foo>, the raw class is used for matching and the
        // type argument is kept for the element.
        val raw = ((type as? ParameterizedType)?.rawType ?: type) as Class<*>
        counter++
        return when {
            // Worked example: if three arguments are a Long, an Int and a Float, they get 1000, 2
            // and 3.5f.
            raw == Long::class.javaPrimitiveType || raw == java.lang.Long::class.java -> counter * 1000L
            raw == Int::class.javaPrimitiveType -> counter
            raw == Float::class.javaPrimitiveType -> counter + 0.5f
            raw == Boolean::class.javaPrimitiveType -> true
            raw == String::class.java -> "s$counter"
            raw == Date::class.java -> Date(counter * 1000L)
            raw == HashMap::class.java -> hashMapOf("k$counter" to "v$counter")
            // The list gets one element, generated from its declared element type.
            raw == ArrayList::class.java -> arrayListOf(value((type as ParameterizedType).actualTypeArguments[0]))
            // The last constant is used, which differs from the first whenever the enum has more
            // than one constant.
            raw.isEnum -> raw.enumConstants.last()
            else -> build(raw)
        }
    }

    private fun build(type: Class<*>): Any {
        // Constructors that take a Parcel are left out, since they read from a Parcel. Among the
        // rest, the one with the most parameters is used, so every field gets a value.
        val constructor = type.constructors.filter { Parcel::class.java !in it.parameterTypes }.maxBy { it.parameterCount }
        return constructor.newInstance(*constructor.genericParameterTypes.map { value(it) }.toTypedArray())
    }

    /**
     * Every one-argument method whose name starts with "set" is called with a fresh value,
     * whatever its name says it sets.
     */
    private fun fill(item: Any) = item.apply {
        javaClass.methods.filter { it.name.startsWith("set") && it.parameterCount == 1 }
            .forEach { it.invoke(item, value(it.genericParameterTypes[0])) }
    }

    /**
     * The directory is read as a File, so the classes must lie on disk rather than in a jar.
     */
    private fun parcelables(dir: String) = File(javaClass.classLoader!!.getResource(dir)!!.toURI()).list()!!
        .filter { it.endsWith(".class") && '$' !in it }
        .map { Class.forName(dir.replace('/', '.') + "." + it.removeSuffix(".class"), true, javaClass.classLoader) }
        .filter { Parcelable::class.java.isAssignableFrom(it) && !it.isInterface }

    /**
     * Writes the item and returns the raw bytes, recycling the Parcel once the bytes are taken.
     */
    private fun bytes(item: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        return parcel.marshall().also { parcel.recycle() }
    }

    @Test
    fun recordsComeBackFromAParcelWithEveryFieldWritten() {
        val records = (parcelables("com/brisatia/domain") + parcelables("com/brisatia/net/http")).map { build(it) } +
            listOf(ProductListItem(), ProductDetailsDataItem(), PushNotification()).map { fill(it) }
        // The count guards the scan: a record class that is added or lost changes the total.
        assertEquals(62, records.size)
        records.forEach { original ->
            original as Parcelable
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes(original), 0, bytes(original).size)
            // unmarshall leaves the position at the end of the data, so it is reset before
            // reading.
            parcel.setDataPosition(0)
            val creator = original.javaClass.getField("CREATOR").get(null) as Parcelable.Creator<*>
            val copy = creator.createFromParcel(parcel) as Parcelable
            // No bytes may be left unread, which shows that the CREATOR read exactly what
            // writeToParcel wrote.
            assertEquals(original.javaClass.name, 0, parcel.dataAvail())
            // The copy must write the same bytes as the original, so every written field survived
            // the round trip.
            assertArrayEquals(original.javaClass.name, bytes(original), bytes(copy))
            // The type is compared separately because it is checked only for ProductListItem.
            if (copy is ProductListItem) assertEquals((original as ProductListItem).type, copy.type)
            parcel.recycle()
        }
    }
}
