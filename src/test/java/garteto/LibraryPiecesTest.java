/*
 * Robolectric tests exercise small library pieces one at a time. Each test builds its inputs
 * directly and asserts on the observed result, including the exceptions thrown on bad input. Tests
 * share no state beyond the Robolectric application.
 */
package garteto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.rk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Empty interfaces serve only as distinct types for the components below to provide and depend
     * on.
     */
    interface A {}
    interface B {}
    interface C {}
    interface D {}

    /**
     * Wraps one provided type in a definition with the given single flag and dependency set. The
     * unchecked cast satisfies the generic constructor, and the HashSet drops dependencies that
     * are equal.
     */
    private static ComponentDefinition<?> component(Class<?> provides, boolean single, Dependency... deps) {
        return new ComponentDefinition<>(Collections.singleton((Class<? super Object>) provides), single,
                new HashSet<>(Arrays.asList(deps)));
    }

    /**
     * Builds a dependency with the flags used in this file for an edge that counts in cycle
     * detection and expects one provider.
     */
    private static Dependency direct(Class<?> type) {
        return new Dependency(type, true, false);
    }

    @Test
    public void componentGraphReportsTheCycleAndNotWhatHangsOffIt() {
        // A and B depend on each other, C depends on A, and D reaches C only through a dependency
        // whose second flag is false. The reported cycle must be exactly {a, b}; C hangs off the
        // cycle and is not included.
        ComponentDefinition<?> a = component(A.class, true, direct(B.class));
        ComponentDefinition<?> b = component(B.class, true, direct(A.class));
        ComponentDefinition<?> dangling = component(C.class, true, direct(A.class));
        ComponentDefinition<?> lazy = component(D.class, true, new Dependency(C.class, false, false));
        DependencyCycleException e = assertThrows(DependencyCycleException.class,
                () -> ComponentGraph.validateAcyclic(Arrays.asList(a, b, dangling, lazy)));
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(e.getCycle()));

        // Replacing b with a B provider that has no dependencies breaks the loop, and the same
        // list then validates.
        ComponentGraph.validateAcyclic(Arrays.asList(a, component(B.class, true), dangling, lazy));
    }

    @Test
    public void componentGraphRefusesASecondSingleProviderButNotMultibindings() {
        ComponentDefinition<?> first = component(A.class, true);
        // Two single providers of A are rejected, and the message names A.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> ComponentGraph.validateAcyclic(Arrays.asList(first, component(A.class, true))));
        assertTrue(e.getMessage().contains(A.class.getName()));

        // Two non-single providers of B are allowed when the dependent's third flag is true.
        ComponentGraph.validateAcyclic(Arrays.asList(component(B.class, false), component(B.class, false),
                component(C.class, true, new Dependency(B.class, true, true))));
    }

    @Test
    public void deferredBufferCallsBackInReverseAndFailsOnAnUnfilledSlot() {
        List<Object> seen = new ArrayList<>();
        CallRecorder recorder = new CallRecorder() {};
        DeferredCallback<Object> callback = (r, value) -> {
            assertSame(recorder, r);
            seen.add(value);
        };
        // Capacity 3; invokeCallbacks runs the most recently added argument first, giving third,
        // second, first.
        DeferredCallBuffer buffer = new DeferredCallBuffer(recorder, 3);
        buffer.addArgument(callback, "first");
        buffer.addArgument(callback, "second");
        buffer.addArgument(callback, "third");
        buffer.invokeCallbacks(recorder);
        assertEquals(Arrays.asList("third", "second", "first"), seen);

        DeferredCallBuffer partial = new DeferredCallBuffer(recorder, 2);
        partial.addArgument(callback, "only");
        // With capacity 2 and one slot filled, invoking hits the empty slot and throws. Adding "x"
        // fills slot 1, and adding "y" overflows at index 2.
        assertThrows(NullPointerException.class, () -> partial.invokeCallbacks(recorder));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            partial.addArgument(callback, "x");
            partial.addArgument(callback, "y");
        });
    }

    @Test
    public void frameValidatorRefusesANullFrameByName() {
        // A non-null start frame passes; a null end frame throws with a message ending in "frame".
        FrameValidator.validateStartFrame(new CoroutineFrame<Object>() {});
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> FrameValidator.validateEndFrame(null));
        assertTrue(e.getMessage().endsWith("frame"));
    }

    @Test
    public void registrarKeepsTheObserverUnderItsKey() {
        KeyedRegistry registry = new KeyedRegistry();
        RegistryObserver observer = new RegistryObserver() {};
        // apply returns the registry itself and stores the observer under the given key.
        assertSame(registry, new KeyedRegistrar(registry, "key").apply(observer));
        assertSame(observer, registry.get("key"));
    }

    @Test
    public void providersAreSharedAndBuildAFreshObjectEachTime() {
        // create() returns one shared provider instance, while get() builds a new object on every
        // call.
        assertSame(NewEntryProvider.create(), NewEntryProvider.create());
        assertNotSame(NewEntryProvider.create().get(), NewEntryProvider.create().get());
        assertTrue(NewValueProvider.create().get() instanceof NewValue);
        assertSame(NewValueProvider.create(), NewValueProvider.create());
        Set<String> items = new HashSet<>(Arrays.asList("x"));
        // SetProvider returns the supplier's own set instance, not a copy.
        assertSame(items, new SetProvider(() -> items).get());
    }

    @Test
    public void sortedListOrdersByBothKeysAndKeepsInsertionOrderOnTies() {
        // Entries sort by the first key and then the second: b(1,2), then a(1,5) and a2(1,5) in
        // insertion order, then c(2,1). Keys come back as doubles.
        SortedEntries entries = new SortedListBuilder()
                .insertSorted("c", 2, 1)
                .insertSorted("a", 1, 5)
                .insertSorted("b", 1, 2)
                .insertSorted("a2", 1, 5)
                .build();
        assertEquals(Arrays.asList("b", "a", "a2", "c"), entries.names);
        assertEquals(Arrays.asList(1.0, 1.0, 1.0, 2.0), entries.firstKeys);
        assertEquals(Arrays.asList(2.0, 5.0, 5.0, 1.0), entries.secondKeys);
    }

    @Test
    public void splitVerificationIsRebroadcastOnceAndStatusesRelayed() {
        Application app = RuntimeEnvironment.getApplication();
        List<int[]> statuses = new ArrayList<>();
        Intent verify = new Intent("verify");
        SplitCopyListener listener = new SplitCopyListener(new SplitCopier(),
                (status, code) -> statuses.add(new int[]{status, code}), verify, app);
        // Two verifications produce a single broadcast, which carries the extra set to true.
        listener.onVerified();
        listener.onVerified();
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        assertTrue(shadowOf(app).getBroadcastIntents().get(0)
                .getBooleanExtra("triggered_from_app_after_verification", false));

        // Finishing reports status 5 with code 0; a failure reports status 6 with the given code,
        // here -7.
        listener.onFinished();
        listener.onFailure(-7);
        assertArrayEquals(new int[]{5, 0}, statuses.get(0));
        assertArrayEquals(new int[]{6, -7}, statuses.get(1));
    }

    /**
     * Records close() without closing anything, and optionally throws from read so the copy fails
     * partway through.
     */
    static class TrackedInput extends ByteArrayInputStream {
        boolean closed;
        final boolean fail;

        TrackedInput(byte[] data, boolean fail) {
            super(data);
            this.fail = fail;
        }

        @Override
        public synchronized int read(byte[] b, int off, int len) {
            if (fail) {
                throw new IllegalStateException("read failed");
            }
            return super.read(b, off, len);
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void streamCopyCopiesAndClosesBothEndsEvenOnFailure() throws IOException {
        File file = File.createTempFile("copy", ".bin");
        // MODE_TRUNCATE clears the temp file before writing.
        ParcelFileDescriptor output = ParcelFileDescriptor.open(file,
                ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE);
        TrackedInput input = new TrackedInput("hello".getBytes(), false);
        new StreamCopyTask(input, output).run();
        assertEquals("hello", new String(Files.readAllBytes(file.toPath())));
        assertTrue(input.closed);
        // The output descriptor is invalid after run, so the copy closed it.
        assertFalse(output.getFileDescriptor().valid());

        ParcelFileDescriptor failingOutput = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY);
        TrackedInput failing = new TrackedInput(new byte[8], true);
        // The read failure propagates out of run, yet both the input and the output are still
        // closed afterwards.
        assertThrows(IllegalStateException.class, () -> new StreamCopyTask(failing, failingOutput).run());
        assertTrue(failing.closed);
        assertFalse(failingOutput.getFileDescriptor().valid());
    }

    @Test
    public void nullsAreFilteredInOrder() {
        // Two distinct anonymous instances let the test check both identity and order after
        // filtering.
        rk first = new rk() {};
        rk second = new rk() {};
        List<rk> input = Arrays.asList(null, first, null, second);
        assertEquals(Arrays.asList(first, second), NonNullListFilter.INSTANCE.apply(input));
        // The input keeps its four entries, so the filter returns a separate list.
        assertEquals(4, input.size());
    }

    @Test
    public void adOptionsCopyTheirThreeFlagsInOrder() {
        // Fields n, o and p map in that order to the ads-enabled, debug and test flags.
        eq4 source = new eq4();
        source.n = false;
        source.o = true;
        source.p = false;
        AdOptions options = new AdOptions(source);
        assertFalse(options.isAdsEnabled());
        assertTrue(options.isDebugMode());
        assertFalse(options.isTestMode());
        AdOptions built = new AdOptions.Builder().setAdsEnabled(false).build();
        // A builder given only setAdsEnabled(false) leaves the other two flags false as well.
        assertFalse(built.isAdsEnabled() || built.isDebugMode() || built.isTestMode());
    }

    @Test
    public void remoteCallForwardsDetailsAndBothStrings() throws Exception {
        List<Object> calls = new ArrayList<>();
        // The target records details.type, details.amount and then the two strings, so the
        // assertion checks both the values and their order.
        ku target = (details, first, second) -> calls.addAll(Arrays.asList(details.type, details.amount, first, second));
        new RemoteCallAction(new mt("coins", 3), "one", "two").a(target);
        assertEquals(Arrays.asList("coins", 3, "one", "two"), calls);
    }
}
