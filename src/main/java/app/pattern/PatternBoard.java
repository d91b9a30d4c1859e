package app.pattern;

import app.graphics.TileDrawables;
import app.ui.Piece;
import app.ui.Tile;
import net.galtavan.sonic.match3.MatchGame;

/**
 * Board piece whose cell shape is chosen by patternKind. For every kind, three places must agree:
 * the tile positions built in init(), the cells pulsed in pulseCells, and the cells tested in
 * canPlace. A tile placed at local (108 + 108·dr, 108 + 108·dc) stands for grid cell tiles1[row +
 * dr][column + dc]. The x step maps to the row offset and the y step to the column offset. For
 * example, (216, 324) is dr = 1, dc = 2, and (324, 108) is dr = 2, dc = 0.
 */
public final class PatternBoard extends BasePattern {

    /**
     * Selects the shape in all three switches. Any value outside 0 to 23, negatives included,
     * falls to the default two-cell diagonal in each switch, so the built tiles and the later
     * checks still describe the same shape. Being final, it cannot change after construction,
     * which keeps the tiles from init() in step with every later pulseCells and canPlace call.
     */
    public final int patternKind;

    /**
     * The third base-constructor argument is always 177f here. Only startX and patternKind vary
     * from one board to the next.
     */
    public PatternBoard(MatchGame game, float startX, int patternKind) {
        // assigned before the base constructor runs
        this.patternKind = patternKind;

        // Statements ahead of super(...) may assign this class's own fields but must not otherwise
        // use this. If init() is invoked while the base constructor runs, it can only see the
        // right patternKind because of the assignment above. Moved after super(...), that call
        // would read the default 0 and build the case 0 shape whatever kind was passed.
        super(game, startX, 177f);
    }

    /**
     * Builds patternId, slots and tiles for the current patternKind. In every branch slots and
     * tiles get the same length, one Piece slot per Tile, and initSlots() always runs after the
     * new slots array is assigned. Each tile uses the same index i for TileDrawables.getDrawable
     * and tileTypes.get(i), so its drawable and its type stay paired. tileTypes therefore needs
     * at least one more entry than the highest index a layout uses. Case 0 and kind 16 use index 3
     * and need four entries; most other layouts need one or two. Size 108×108 with origin (54, 54)
     * puts the pivot at the tile centre, so a size change needs a matching origin change.
     */
    @Override
    protected final void init() {
        switch (patternKind) {
            // Four corners of a 3×3 square at offsets (0,0), (2,0), (0,2), (2,2). Each corner
            // takes its own type 0 to 3, so this layout needs four tileTypes entries. It matches
            // case 0 in pulseCells and canPlace.
            case 0: {
                this.patternId = 11;

                // create the piece slots
                this.slots = new Piece[4];

                // initialise the piece slots
                this.initSlots();

                // create the tile array
                this.tiles = new Tile[4];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                // (324, 108) gives dr = 2, dc = 0, the cell tiles1[row + 2][column] in
                // pulseCells.
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(1));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(324.0f, 108.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 2, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(2));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(108.0f, 324.0f);
                this.addActor(this.tiles[2]);
                // create tile and add it to the board
                this.tiles[3] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 3, game.skins.getBlockSkin()));
                this.tiles[3].setType(this.tileTypes.get(3));
                this.tiles[3].setSize(108.0f, 108.0f);
                this.tiles[3].setOrigin(54F, 54F);
                this.tiles[3].setPosition(324.0f, 324.0f);
                this.addActor(this.tiles[3]);
                break;
            }
            // Three corners at (0,0), (0,2), (2,0), with distinct types 0, 1, 2. This is the
            // square of case 0 without its (2,2) corner.
            case 1: {
                this.patternId = 13;

                // create the piece slots
                this.slots = new Piece[3];

                // initialise the piece slots
                this.initSlots();

                // create the tile array
                this.tiles = new Tile[3];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(1));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(108.0f, 324.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 2, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(2));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(324.0f, 108.0f);
                this.addActor(this.tiles[2]);

                break;
            }
            // Corners (0,0), (2,2), (0,2) with types 0, 1, 2. The array order differs from the
            // order pulseCells lists the cells in. The checks use every cell regardless of order,
            // so only the set of offsets has to match.
            case 2: {
                this.patternId = 15;

                // create the piece slots
                this.slots = new Piece[3];

                // initialise the piece slots
                this.initSlots();

                // create the tile array
                this.tiles = new Tile[3];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(1));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(324.0f, 324.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 2, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(2));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(108.0f, 324.0f);
                this.addActor(this.tiles[2]);

                break;
            }
            // Corners (0,0), (2,0), (2,2) with types 0, 1, 2. This is the square of case 0 without
            // its (0,2) corner.
            case 3: {
                this.patternId = 16;

                // create the piece slots
                this.slots = new Piece[3];

                // initialise the piece slots
                this.initSlots();

                // create the tile array
                this.tiles = new Tile[3];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(1));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(324.0f, 108.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 2, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(2));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(324.0f, 324.0f);
                this.addActor(this.tiles[2]);

                break;
            }
            // Diagonal (0,0), (1,1), (2,2). All three tiles share type 0, so only tileTypes.get(0)
            // is read. Each still needs its own Tile instance, since one actor cannot sit at three
            // positions.
            case 4: {
                this.patternId = 17;

                // create the piece slots
                this.slots = new Piece[3];

                // initialise the piece slots
                this.initSlots();

                // create the tile array
                this.tiles = new Tile[3];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(0));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(216.0f, 216.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(0));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(324.0f, 324.0f);
                this.addActor(this.tiles[2]);

                break;
            }
            // Cells (0,0), (0,1), (1,2), (2,2). Types are 0, 0, 1, 1, so the first two cells share
            // one type and the last two another.
            case 5: {
                this.patternId = 19;

                // create the piece slots
                this.slots = new Piece[4];

                // initialise the piece slots
                this.initSlots();

                // create the tile array
                this.tiles = new Tile[4];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(0));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(108.0f, 216.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(1));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(216.0f, 324.0f);
                this.addActor(this.tiles[2]);
                // create tile and add it to the board
                this.tiles[3] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[3].setType(this.tileTypes.get(1));
                this.tiles[3].setSize(108.0f, 108.0f);
                this.tiles[3].setOrigin(54F, 54F);
                this.tiles[3].setPosition(324.0f, 324.0f);
                this.addActor(this.tiles[3]);

                break;
            }
            // Cells (0,0), (1,0), (2,1), (2,2) with types 0, 0, 1, 1. This is the mirror of case 5
            // across the diagonal, with row and column offsets swapped.
            case 6: {
                this.patternId = 20;

                // create the piece slots
                this.slots = new Piece[4];

                // initialise the piece slots
                this.initSlots();

                // create the tile array
                this.tiles = new Tile[4];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(0));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(216.0f, 108.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(1));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(324.0f, 216.0f);
                this.addActor(this.tiles[2]);
                // create tile and add it to the board
                this.tiles[3] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[3].setType(this.tileTypes.get(1));
                this.tiles[3].setSize(108.0f, 108.0f);
                this.tiles[3].setOrigin(54F, 54F);
                this.tiles[3].setPosition(324.0f, 324.0f);
                this.addActor(this.tiles[3]);

                break;
            }
            // An X made of the four corners plus the centre (1,1), all type 0. Here patternId is
            // assigned after initSlots(), the reverse of most other cases in this switch.
            case 7: {
                // create the piece slots
                this.slots = new Piece[5];

                // initialise the piece slots
                this.initSlots();
                this.patternId = 21;

                // create the tile array
                this.tiles = new Tile[5];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(0));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(108.0f, 324.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(0));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(216.0f, 216.0f);
                this.addActor(this.tiles[2]);
                // create tile and add it to the board
                this.tiles[3] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[3].setType(this.tileTypes.get(0));
                this.tiles[3].setSize(108.0f, 108.0f);
                this.tiles[3].setOrigin(54F, 54F);
                this.tiles[3].setPosition(324.0f, 108.0f);
                this.addActor(this.tiles[3]);
                // create tile and add it to the board
                this.tiles[4] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[4].setType(this.tileTypes.get(0));
                this.tiles[4].setSize(108.0f, 108.0f);
                this.tiles[4].setOrigin(54F, 54F);
                this.tiles[4].setPosition(324.0f, 324.0f);
                this.addActor(this.tiles[4]);

                break;
            }
            // Cells (0,0), (1,2), (2,0), all type 0.
            case 8: {
                this.patternId = 23;

                // create the piece slots
                this.slots = new Piece[3];

                // initialise the piece slots
                this.initSlots();

                // create the tile array
                this.tiles = new Tile[3];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(0));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(216.0f, 324.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(0));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(324.0f, 108.0f);
                this.addActor(this.tiles[2]);

                break;
            }
            // Cells (0,0), (0,1), (2,0), (2,1) with types 0, 0, 1, 1. Row offsets reach 2 but
            // column offsets only 1. That is why the bounds for this kind differ between row and
            // column.
            case 9: {
                this.patternId = 24;

                // create the piece slots
                this.slots = new Piece[4];

                // initialise the piece slots
                this.initSlots();

                // create the tile array
                this.tiles = new Tile[4];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(0));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(108.0f, 216.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(1));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(324.0f, 108.0f);
                this.addActor(this.tiles[2]);
                // create tile and add it to the board
                this.tiles[3] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[3].setType(this.tileTypes.get(1));
                this.tiles[3].setSize(108.0f, 108.0f);
                this.tiles[3].setOrigin(54F, 54F);
                this.tiles[3].setPosition(324.0f, 216.0f);
                this.addActor(this.tiles[3]);

                break;
            }
            // Cells (0,0), (2,0), (1,1), (1,2) with types 0, 0, 1, 1.
            case 10: {
                this.patternId = 27;

                // create the piece slots
                this.slots = new Piece[4];

                // initialise the piece slots
                this.initSlots();

                // create the tile array
                this.tiles = new Tile[4];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(0));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(324.0f, 108.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(1));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(216.0f, 216.0f);
                this.addActor(this.tiles[2]);
                // create tile and add it to the board
                this.tiles[3] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[3].setType(this.tileTypes.get(1));
                this.tiles[3].setSize(108.0f, 108.0f);
                this.tiles[3].setOrigin(54F, 54F);
                this.tiles[3].setPosition(216.0f, 324.0f);
                this.addActor(this.tiles[3]);

                break;
            }
            // Cells (0,0), (0,2), (1,1), (2,1) with types 0, 0, 1, 1.
            case 11: {
                this.patternId = 28;

                // create the piece slots
                this.slots = new Piece[4];

                // initialise the piece slots
                this.initSlots();

                // create the tile array
                this.tiles = new Tile[4];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(0));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(108.0f, 324.0f);
                this.addActor(this.tiles[1]);
                // create tile and add it to the board
                this.tiles[2] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[2].setType(this.tileTypes.get(1));
                this.tiles[2].setSize(108.0f, 108.0f);
                this.tiles[2].setOrigin(54F, 54F);
                this.tiles[2].setPosition(216.0f, 216.0f);
                this.addActor(this.tiles[2]);
                // create tile and add it to the board
                this.tiles[3] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
                this.tiles[3].setType(this.tileTypes.get(1));
                this.tiles[3].setSize(108.0f, 108.0f);
                this.tiles[3].setOrigin(54F, 54F);
                this.tiles[3].setPosition(324.0f, 216.0f);
                this.addActor(this.tiles[3]);

                break;
            }
            // Kinds 12 to 23 are built in helper methods. Each helper's offsets must match the
            // same-numbered case in pulseCells and canPlace.
            case 12: {
                this.buildFiveTileLayout();
                break;
            }
            case 13: {
                this.buildSixTileLayout();
                break;
            }
            case 14: {
                this.buildFourTileLayoutB();
                break;
            }
            case 15: {
                this.buildFourTileLayoutC();
                break;
            }
            case 16: {
                this.buildFourTileLayout();
                break;
            }
            case 17: {
                this.buildNineTileLayout();
                break;
            }
            case 18: {
                this.buildFiveTileLayoutB();
                break;
            }
            case 19: {
                this.buildFourTileLayoutD();
                break;
            }
            case 20: {
                this.buildFourTileLayoutE();
                break;
            }
            case 21: {
                this.buildThreeTileLayoutA();
                break;
            }
            case 22: {
                this.buildThreeTileLayoutB();
                break;
            }
            case 23: {
                this.buildThreeTileLayoutC();
                break;
            }
            // Any kind outside 0 to 23 lands here: a two-cell diagonal (0,0), (1,1), both type 0.
            // pulseCells and canPlace use the same diagonal in their default branches.
            default: {
                // create the piece slots
                this.slots = new Piece[2];

                // initialise the piece slots
                this.initSlots();
                this.patternId = 9;

                // create the tile array
                this.tiles = new Tile[2];

                // create tile and add it to the board
                this.tiles[0] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[0].setType(this.tileTypes.get(0));
                this.tiles[0].setSize(108.0f, 108.0f);
                this.tiles[0].setOrigin(54F, 54F);
                this.tiles[0].setPosition(108.0f, 108.0f);
                this.addActor(this.tiles[0]);
                // create tile and add it to the board
                this.tiles[1] =
                        new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
                this.tiles[1].setType(this.tileTypes.get(0));
                this.tiles[1].setSize(108.0f, 108.0f);
                this.tiles[1].setOrigin(54F, 54F);
                this.tiles[1].setPosition(216.0f, 216.0f);
                this.addActor(this.tiles[1]);

                break;
            }
        }
    }

    /**
     * Kind 16: a 2×2 square at (0,0), (1,0), (0,1), (1,1) with four distinct types 0 to 3, so
     * tileTypes needs four entries. patternId is set after initSlots().
     */
    private void buildFourTileLayout() {

        // create the piece slots
        this.slots = new Piece[4];

        // initialise the piece slots
        this.initSlots();
        this.patternId = 3;

        // create the tile array
        this.tiles = new Tile[4];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(1));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(216.0f, 108.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 2, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(2));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(108.0f, 216.0f);
        this.addActor(this.tiles[2]);
        // create tile and add it to the board
        this.tiles[3] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 3, game.skins.getBlockSkin()));
        this.tiles[3].setType(this.tileTypes.get(3));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54F, 54F);
        this.tiles[3].setPosition(216.0f, 216.0f);
        this.addActor(this.tiles[3]);
    }

    /**
     * Kind 12: cells (0,0), (1,0), (0,2), (2,1), (2,2). Types are 0, 0, 1, 1, 1, so two cells
     * share type 0 and three share type 1.
     */
    private void buildFiveTileLayout() {

        this.patternId = 33;

        // create the piece slots
        this.slots = new Piece[5];

        // initialise the piece slots
        this.initSlots();

        // create the tile array
        this.tiles = new Tile[5];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(216.0f, 108.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(1));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(108.0f, 324.0f);
        this.addActor(this.tiles[2]);
        // create tile and add it to the board
        this.tiles[3] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[3].setType(this.tileTypes.get(1));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54F, 54F);
        this.tiles[3].setPosition(324.0f, 216.0f);
        this.addActor(this.tiles[3]);
        // create tile and add it to the board
        this.tiles[4] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[4].setType(this.tileTypes.get(1));
        this.tiles[4].setSize(108.0f, 108.0f);
        this.tiles[4].setOrigin(54F, 54F);
        this.tiles[4].setPosition(324.0f, 324.0f);
        this.addActor(this.tiles[4]);
    }

    /**
     * Kind 13: cells (0,0), (0,1), (2,0), (2,1), (1,1), (1,2). The first four are type 0 and the
     * last two type 1.
     */
    private void buildSixTileLayout() {

        this.patternId = 34;

        // create the piece slots
        this.slots = new Piece[6];

        // initialise the piece slots
        this.initSlots();

        // create the tile array
        this.tiles = new Tile[6];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(108.0f, 216.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(324.0f, 108.0f);
        this.addActor(this.tiles[2]);
        // create tile and add it to the board
        this.tiles[3] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[3].setType(this.tileTypes.get(0));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54F, 54F);
        this.tiles[3].setPosition(324.0f, 216.0f);
        this.addActor(this.tiles[3]);
        // create tile and add it to the board
        this.tiles[4] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[4].setType(this.tileTypes.get(1));
        this.tiles[4].setSize(108.0f, 108.0f);
        this.tiles[4].setOrigin(54F, 54F);
        this.tiles[4].setPosition(216.0f, 216.0f);
        this.addActor(this.tiles[4]);
        // create tile and add it to the board
        this.tiles[5] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[5].setType(this.tileTypes.get(1));
        this.tiles[5].setSize(108.0f, 108.0f);
        this.tiles[5].setOrigin(54F, 54F);
        this.tiles[5].setPosition(216.0f, 324.0f);
        this.addActor(this.tiles[5]);
    }

    /**
     * Kind 14: the same 2×2 square of cells as kind 16, but all four tiles are type 0 and
     * patternId differs. The shared cells give kinds 14 and 16 identical bounds and highlight
     * checks.
     */
    private void buildFourTileLayoutB() {

        this.patternId = 36;

        // create the piece slots
        this.slots = new Piece[4];

        // initialise the piece slots
        this.initSlots();

        // create the tile array
        this.tiles = new Tile[4];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(108.0f, 216.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(216.0f, 108.0f);
        this.addActor(this.tiles[2]);
        // create tile and add it to the board
        this.tiles[3] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[3].setType(this.tileTypes.get(0));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54F, 54F);
        this.tiles[3].setPosition(216.0f, 216.0f);
        this.addActor(this.tiles[3]);
    }

    /**
     * Kind 15: cells (0,0), (1,0), (2,1), (2,0) with types 0, 0, 0, 1. Row offsets reach 2 and
     * column offsets 1.
     */
    private void buildFourTileLayoutC() {

        this.patternId = 37;

        // create the piece slots
        this.slots = new Piece[4];

        // initialise the piece slots
        this.initSlots();

        // create the tile array
        this.tiles = new Tile[4];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(216.0f, 108.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(324.0f, 216.0f);
        this.addActor(this.tiles[2]);
        // create tile and add it to the board
        this.tiles[3] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[3].setType(this.tileTypes.get(1));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54F, 54F);
        this.tiles[3].setPosition(324.0f, 108.0f);
        this.addActor(this.tiles[3]);
    }

    /**
     * Kind 17: the full 3×3 block. Types alternate 0, 1 by array index, which puts type 0 where dr
     * + dc is even. For example, (1,1) has a sum of 2 and gets type 0, while (1,2) has a sum of 3
     * and gets type 1.
     */
    private void buildNineTileLayout() {

        this.patternId = 40;

        // create the piece slots
        this.slots = new Piece[9];

        // initialise the piece slots
        this.initSlots();

        // create the tile array
        this.tiles = new Tile[9];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(1));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(108.0f, 216.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(108.0f, 324.0f);
        this.addActor(this.tiles[2]);
        // create tile and add it to the board
        this.tiles[3] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[3].setType(this.tileTypes.get(1));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54F, 54F);
        this.tiles[3].setPosition(216.0f, 108.0f);
        this.addActor(this.tiles[3]);
        // create tile and add it to the board
        this.tiles[4] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[4].setType(this.tileTypes.get(0));
        this.tiles[4].setSize(108.0f, 108.0f);
        this.tiles[4].setOrigin(54F, 54F);
        this.tiles[4].setPosition(216.0f, 216.0f);
        this.addActor(this.tiles[4]);
        // create tile and add it to the board
        this.tiles[5] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[5].setType(this.tileTypes.get(1));
        this.tiles[5].setSize(108.0f, 108.0f);
        this.tiles[5].setOrigin(54F, 54F);
        this.tiles[5].setPosition(216.0f, 324.0f);
        this.addActor(this.tiles[5]);
        // create tile and add it to the board
        this.tiles[6] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[6].setType(this.tileTypes.get(0));
        this.tiles[6].setSize(108.0f, 108.0f);
        this.tiles[6].setOrigin(54F, 54F);
        this.tiles[6].setPosition(324.0f, 108.0f);
        this.addActor(this.tiles[6]);
        // create tile and add it to the board
        this.tiles[7] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[7].setType(this.tileTypes.get(1));
        this.tiles[7].setSize(108.0f, 108.0f);
        this.tiles[7].setOrigin(54F, 54F);
        this.tiles[7].setPosition(324.0f, 216.0f);
        this.addActor(this.tiles[7]);
        // create tile and add it to the board
        this.tiles[8] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[8].setType(this.tileTypes.get(0));
        this.tiles[8].setSize(108.0f, 108.0f);
        this.tiles[8].setOrigin(54F, 54F);
        this.tiles[8].setPosition(324.0f, 324.0f);
        this.addActor(this.tiles[8]);
    }

    /**
     * Kind 18: cells (0,0), (0,1), (0,2), (1,0), (1,2) with types 0, 0, 1, 0, 1. Row offsets reach
     * 1 and column offsets 2.
     */
    private void buildFiveTileLayoutB() {

        this.patternId = 44;

        // create the piece slots
        this.slots = new Piece[5];

        // initialise the piece slots
        this.initSlots();

        // create the tile array
        this.tiles = new Tile[5];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(108.0f, 216.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(1));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(108.0f, 324.0f);
        this.addActor(this.tiles[2]);
        // create tile and add it to the board
        this.tiles[3] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[3].setType(this.tileTypes.get(0));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54F, 54F);
        this.tiles[3].setPosition(216.0f, 108.0f);
        this.addActor(this.tiles[3]);
        // create tile and add it to the board
        this.tiles[4] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 1, game.skins.getBlockSkin()));
        this.tiles[4].setType(this.tileTypes.get(1));
        this.tiles[4].setSize(108.0f, 108.0f);
        this.tiles[4].setOrigin(54F, 54F);
        this.tiles[4].setPosition(216.0f, 324.0f);
        this.addActor(this.tiles[4]);
    }

    /**
     * Kind 19: cells (0,0), (0,1), (1,1), (1,2), all type 0. Row offsets reach 1 and column
     * offsets 2.
     */
    private void buildFourTileLayoutD() {

        this.patternId = 46;

        // create the piece slots
        this.slots = new Piece[4];

        // initialise the piece slots
        this.initSlots();

        // create the tile array
        this.tiles = new Tile[4];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(108.0f, 216.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(216.0f, 216.0f);
        this.addActor(this.tiles[2]);
        // create tile and add it to the board
        this.tiles[3] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[3].setType(this.tileTypes.get(0));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54F, 54F);
        this.tiles[3].setPosition(216.0f, 324.0f);
        this.addActor(this.tiles[3]);
    }

    /**
     * Kind 20: cells (0,0), (1,0), (1,1), (2,1), all type 0. This is kind 19 with row and column
     * offsets swapped.
     */
    private void buildFourTileLayoutE() {

        this.patternId = 47;

        // create the piece slots
        this.slots = new Piece[4];

        // initialise the piece slots
        this.initSlots();

        // create the tile array
        this.tiles = new Tile[4];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(216.0f, 108.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(216.0f, 216.0f);
        this.addActor(this.tiles[2]);
        // create tile and add it to the board
        this.tiles[3] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[3].setType(this.tileTypes.get(0));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54F, 54F);
        this.tiles[3].setPosition(324.0f, 216.0f);
        this.addActor(this.tiles[3]);
    }

    /**
     * Kind 21: cells (0,0), (0,1), (1,1), all type 0. patternId is set after initSlots().
     */
    private void buildThreeTileLayoutA() {

        // create the piece slots
        this.slots = new Piece[3];

        // initialise the piece slots
        this.initSlots();
        this.patternId = 5;

        // create the tile array
        this.tiles = new Tile[3];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(108.0f, 216.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(216.0f, 216.0f);
        this.addActor(this.tiles[2]);
    }

    /**
     * Kind 22: cells (0,0), (0,1), (1,0), all type 0. patternId is set after initSlots().
     */
    private void buildThreeTileLayoutB() {

        // create the piece slots
        this.slots = new Piece[3];

        // initialise the piece slots
        this.initSlots();
        this.patternId = 7;

        // create the tile array
        this.tiles = new Tile[3];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(108.0f, 216.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(216.0f, 108.0f);
        this.addActor(this.tiles[2]);
    }

    /**
     * Kind 23: cells (0,0), (1,0), (1,1), all type 0. patternId is set after initSlots().
     */
    private void buildThreeTileLayoutC() {

        // create the piece slots
        this.slots = new Piece[3];

        // initialise the piece slots
        this.initSlots();
        this.patternId = 8;

        // create the tile array
        this.tiles = new Tile[3];

        // create tile and add it to the board
        this.tiles[0] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[0].setType(this.tileTypes.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54F, 54F);
        this.tiles[0].setPosition(108.0f, 108.0f);
        this.addActor(this.tiles[0]);
        // create tile and add it to the board
        this.tiles[1] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[1].setType(this.tileTypes.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54F, 54F);
        this.tiles[1].setPosition(216.0f, 108.0f);
        this.addActor(this.tiles[1]);
        // create tile and add it to the board
        this.tiles[2] =
                new Tile(TileDrawables.getDrawable(this.tileTypes, 0, game.skins.getBlockSkin()));
        this.tiles[2].setType(this.tileTypes.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54F, 54F);
        this.tiles[2].setPosition(216.0f, 216.0f);
        this.addActor(this.tiles[2]);
    }

    /**
     * Treats [row][column] as the anchor, the top-left offset (0,0), of the current shape. It
     * starts a pulse on every cell of the shape, or on none. It returns without effect when the
     * anchor is too near the far edge or when any cell of the shape is already highlighted. The
     * bounds reject row or column ≥ 10 minus the largest offset in that direction, so no index
     * ever exceeds 9. For example, with offset 2, row 7 reaches index 9 and is accepted, while row
     * 8 would reach 10 and is rejected. tiles1 must therefore have at least 10 rows of at least 10
     * cells, all non-null. row and column must be non-negative, because only the upper bounds are
     * checked. canPlace uses exactly the same bounds and cells, so it returns true exactly when
     * this call would pulse. Any change to a shape must be made here, in canPlace, and in init()
     * together.
     */
    @Override
    public final void pulseCells(Tile[][] tiles1, int row, int column) {
        switch (patternKind) {
            // Case 0 corners (0,0), (2,0), (0,2), (2,2). The offsets reach 2 both ways, so anchors
            // of 8 or more are rejected.
            case 0:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted()) {
                    // One highlighted cell is enough to skip the whole shape, so a partly covered
                    // shape never gets a partial pulse.
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 2][column].startPulse();
                tiles1[row][column + 2].startPulse();
                tiles1[row + 2][column + 2].startPulse();
                break;
            // Case 1 corners (0,0), (2,0), (0,2). The offsets reach 2 both ways, so the limit is 8
            // for both row and column.
            case 1:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 2][column].startPulse();
                tiles1[row][column + 2].startPulse();
                break;
            // Case 2 cells (0,0), (0,2), (2,2). The limit is 8 for both row and column.
            case 2:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 2].startPulse();
                tiles1[row + 2][column + 2].startPulse();
                break;
            // Case 3 cells (0,0), (2,0), (2,2). The limit is 8 for both row and column.
            case 3:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 2][column].startPulse();
                tiles1[row + 2][column + 2].startPulse();
                break;
            // Case 4 diagonal (0,0), (1,1), (2,2). Anchor (7,7) reaches (9,9), the last valid
            // cell.
            case 4:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                tiles1[row + 2][column + 2].startPulse();
                break;
            // Case 5 cells (0,0), (0,1), (1,2), (2,2). Both directions reach offset 2, so the
            // limit is 8 both ways.
            case 5:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 1].startPulse();
                tiles1[row + 1][column + 2].startPulse();
                tiles1[row + 2][column + 2].startPulse();
                break;
            // Case 6 cells (0,0), (1,0), (2,1), (2,2). This is case 5 with row and column offsets
            // swapped, with the same limit of 8.
            case 6:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 1][column].startPulse();
                tiles1[row + 2][column + 1].startPulse();
                tiles1[row + 2][column + 2].startPulse();
                break;
            // Case 7 X shape: the corners plus (1,1). The limit is 8 both ways.
            case 7:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 2].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                tiles1[row + 2][column].startPulse();
                tiles1[row + 2][column + 2].startPulse();
                break;
            // Case 8 cells (0,0), (1,2), (2,0). The limit is 8 both ways.
            case 8:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 1][column + 2].startPulse();
                tiles1[row + 2][column].startPulse();
                break;
            // Case 9 cells (0,0), (0,1), (2,0), (2,1). Rows reach offset 2, so row ≥ 8 is
            // rejected. Columns reach only offset 1, so column 8 is still accepted and reaches
            // index 9.
            case 9:
                // Check bounds
                if(row >= 8 || column >= 9) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 1].startPulse();
                tiles1[row + 2][column].startPulse();
                tiles1[row + 2][column + 1].startPulse();
                break;
            // Case 10 cells (0,0), (1,1), (1,2), (2,0). The limit is 8 both ways.
            case 10:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                tiles1[row + 1][column + 2].startPulse();
                tiles1[row + 2][column].startPulse();
                break;
            // Case 11 cells (0,0), (0,2), (1,1), (2,1). The limit is 8 both ways.
            case 11:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 2].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                tiles1[row + 2][column + 1].startPulse();
                break;
            // Kind 12 cells (0,0), (0,2), (1,0), (2,1), (2,2), matching buildFiveTileLayout.
            case 12:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 2].startPulse();
                tiles1[row + 1][column].startPulse();
                tiles1[row + 2][column + 1].startPulse();
                tiles1[row + 2][column + 2].startPulse();
                break;
            // Kind 13 cells (0,0), (0,1), (1,1), (1,2), (2,0), (2,1), matching buildSixTileLayout.
            case 13:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 1].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                tiles1[row + 1][column + 2].startPulse();
                tiles1[row + 2][column].startPulse();
                tiles1[row + 2][column + 1].startPulse();
                break;
            // Kind 14 is a 2×2 square, so offsets reach only 1. Anchors up to 8 are accepted in
            // both directions, and (8,8) reaches (9,9).
            case 14:
                // Check bounds
                if(row >= 9 || column >= 9) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 1].startPulse();
                tiles1[row + 1][column].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                break;
            // Kind 15 cells (0,0), (1,0), (2,0), (2,1). Rows reach offset 2, giving a limit of 8,
            // and columns reach 1, giving a limit of 9.
            case 15:
                // Check bounds
                if(row >= 8 || column >= 9) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 1][column].startPulse();
                tiles1[row + 2][column].startPulse();
                tiles1[row + 2][column + 1].startPulse();
                break;
            // Kind 16 has the same 2×2 cells as kind 14, listed in a different order. The limit is
            // 9 both ways.
            case 16:
                // Check bounds
                if(row >= 9 || column >= 9) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 1][column].startPulse();
                tiles1[row][column + 1].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                break;
            // Kind 17 is the full 3×3 block. The limit is 8 both ways, and all nine cells must be
            // free.
            case 17:
                // Check bounds
                if(row >= 8 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 1].startPulse();
                tiles1[row][column + 2].startPulse();
                tiles1[row + 1][column].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                tiles1[row + 1][column + 2].startPulse();
                tiles1[row + 2][column].startPulse();
                tiles1[row + 2][column + 1].startPulse();
                tiles1[row + 2][column + 2].startPulse();
                break;
            // Kind 18 cells (0,0), (0,1), (0,2), (1,0), (1,2). Rows reach offset 1, giving a limit
            // of 9, and columns reach 2, giving a limit of 8.
            case 18:
                // Check bounds
                if(row >= 9 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 1].startPulse();
                tiles1[row][column + 2].startPulse();
                tiles1[row + 1][column].startPulse();
                tiles1[row + 1][column + 2].startPulse();
                break;
            // Kind 19 cells (0,0), (0,1), (1,1), (1,2). The row limit is 9 and the column limit 8.
            case 19:
                // Check bounds
                if(row >= 9 || column >= 8) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 1].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                tiles1[row + 1][column + 2].startPulse();
                break;
            // Kind 20 cells (0,0), (1,0), (1,1), (2,1). The row limit is 8 and the column limit 9,
            // the reverse of kind 19.
            case 20:
                // Check bounds
                if(row >= 8 || column >= 9) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 1][column].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                tiles1[row + 2][column + 1].startPulse();
                break;
            // Kind 21 cells (0,0), (0,1), (1,1). The limit is 9 both ways.
            case 21:
                // Check bounds
                if(row >= 9 || column >= 9) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 1].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                break;
            // Kind 22 cells (0,0), (0,1), (1,0). The limit is 9 both ways.
            case 22:
                // Check bounds
                if(row >= 9 || column >= 9) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row][column + 1].startPulse();
                tiles1[row + 1][column].startPulse();
                break;
            // Kind 23 cells (0,0), (1,1), (1,0). The limit is 9 both ways.
            case 23:
                // Check bounds
                if(row >= 9 || column >= 9) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                tiles1[row + 1][column].startPulse();
                break;
            // Any kind outside 0 to 23: the diagonal (0,0), (1,1) with a limit of 9 both ways,
            // matching the default layout in init().
            default:
                // Check bounds
                if(row >= 9 || column >= 9) {
                    return;
                }

                // Check existing highlight
                if (tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted()) {
                    return;
                }

                // Highlight tiles
                tiles1[row][column].startPulse();
                tiles1[row + 1][column + 1].startPulse();
                break;
        }
    }

    /**
     * Returns true only when the shape anchored at [row][column] fits within index 9 and none of
     * its cells is highlighted. Every case repeats the bounds and cells of the same case in
     * pulseCells, so the two must be edited together. An anchor past the limit returns false
     * rather than throwing. Negative row or column still indexes tiles1 directly, so callers must
     * keep both non-negative.
     */
    @Override
    public final boolean canPlace(Tile[][] tiles1, int row, int column) {
        switch (patternKind) {
            case 0:
                // Offsets reach 2 both ways. Row 8 would need index 10, so false is returned
                // before tiles1 is touched.
                if(row >= 8 || column >= 8) {
                    return false;
                }

                // The result is the negation of the highlight test in pulseCells case 0. True
                // here means that call would pulse all four corners.
                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted());
            case 1:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted());
            case 2:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted());
            case 3:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted());
            case 4:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted());
            case 5:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted());
            case 6:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted());
            case 7:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted());
            case 8:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted());
            case 9:
                // Kind 9 needs rows up to offset 2 but columns only up to 1, hence the different
                // limits of 8 and 9.
                if(row >= 8 || column >= 9) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted());
            case 10:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted());
            case 11:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted());
            case 12:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted());
            case 13:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted());
            case 14:
                // A 2×2 shape only needs offset 1, so anchors up to 8 pass. For example, (8,8)
                // checks (9,9) as its last cell.
                if(row >= 9 || column >= 9) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted());
            case 15:
                // Row limit 8 and column limit 9, matching the offsets of buildFourTileLayoutC.
                if(row >= 8 || column >= 9) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted());
            case 16:
                // Same cells and limits as kind 14, since both kinds build the same 2×2 square.
                if(row >= 9 || column >= 9) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted());
            case 17:
                if(row >= 8 || column >= 8) {
                    return false;
                }

                // All nine cells of the 3×3 block must be free for a true result.
                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted() ||
                        tiles1[row + 2][column].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 2].isHighlighted());
            case 18:
                // Row limit 9 and column limit 8, matching buildFiveTileLayoutB, whose rows reach
                // offset 1 and columns offset 2.
                if(row >= 9 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row][column + 2].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted());
            case 19:
                // Row limit 9 and column limit 8, matching buildFourTileLayoutD.
                if(row >= 9 || column >= 8) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 2].isHighlighted());
            case 20:
                // Row limit 8 and column limit 9, matching buildFourTileLayoutE.
                if(row >= 8 || column >= 9) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 2][column + 1].isHighlighted());
            case 21:
                if(row >= 9 || column >= 9) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted());
            case 22:
                if(row >= 9 || column >= 9) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row][column + 1].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted());
            case 23:
                if(row >= 9 || column >= 9) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted() ||
                        tiles1[row + 1][column].isHighlighted());
            default:
                // Any kind outside 0 to 23 uses the two-cell diagonal, as in the default branches
                // of init() and pulseCells.
                if(row >= 9 || column >= 9) {
                    return false;
                }

                return !(tiles1[row][column].isHighlighted() ||
                        tiles1[row + 1][column + 1].isHighlighted());
        }
    }

}
